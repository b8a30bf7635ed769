/*
 * Reward progress block of an enrolled program: a title and subtext, earned and max counts,
 * separate images for the earned and not earned states, and footer links.
 */
package com.samsung.ecom.net.referralapi.model;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class RewardHistory {
    @SerializedName("title")
    public String title;

    @SerializedName("subtext")
    public String subtext;

    @SerializedName("reward_history")
    public ReferralRewards rewardHistory;

    @SerializedName("image_URL_not_earned")
    public String imageUrlNotEarned;

    @SerializedName("image_URL_earned")
    public String imageUrlEarned;

    @SerializedName("footer")
    public List<RewardHistoryFooter> footer;
}
