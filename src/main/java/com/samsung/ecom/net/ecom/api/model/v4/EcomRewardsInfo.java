/*
 * Adds reward_split to the base reward fields; splits can nest further rewards.
 */
package com.samsung.ecom.net.ecom.api.model.v4;

import com.google.gson.annotations.SerializedName;

public class EcomRewardsInfo extends EcomRewardsInfoBase {

    @SerializedName("reward_split")
    public EcomRewardsSplit rewardSplit;
}
