/*
 * Adds a reward split to the base reward fields; EcomRewards uses it for redeemed and available
 * rewards.
 */
package com.samsung.ecom.net.ecom.api.model;

import com.google.gson.annotations.SerializedName;

public class EcomRewardsInfo extends EcomRewardsInfoBase {

    @SerializedName("reward_split")
    public EcomRewardsSplit rewardSplit;
}
