/*
 * Splits rewards into actual rewards, which can themselves nest splits, and promotional rewards.
 */
package com.samsung.ecom.net.ecom.api.model.v4;

import com.samsung.ecom.net.ecom.api.model.EcomBaseSplit;

import com.google.gson.annotations.SerializedName;

public class EcomRewardsSplit {

    @SerializedName("actual_rewards")
    public EcomRewardsInfo actualRewards;

    @SerializedName("promotional_rewards")
    public EcomBaseSplit promotionalRewards;
}
