/*
 * Splits rewards into actual rewards, which use the base reward fields, and promotional rewards
 * typed as EcomBaseSplit.
 */
package com.samsung.ecom.net.ecom.api.model;

import com.google.gson.annotations.SerializedName;

public class EcomRewardsSplit {

    @SerializedName("actual_rewards")
    public EcomRewardsInfoBase actualRewards;

    @SerializedName("promotional_rewards")
    public EcomBaseSplit promotionalRewards;
}
