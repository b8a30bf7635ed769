/*
 * Rewards summary: redeemed and available totals, accrued entries and a conversion multiplier.
 */
package com.samsung.ecom.net.ecom.api.model;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class EcomRewards {

    @SerializedName("redeemed")
    public EcomRewardsInfo redeemed;

    @SerializedName("available")
    public EcomRewardsInfo available;

    /**
     * Declared with the base type, so Gson ignores any reward_split inside accrued entries.
     */
    @SerializedName("accrued")
    public List<EcomRewardsInfoBase> accrued;

    @SerializedName("dollar_conversion_multiplier")
    public double dollarConversionMultiplier;
}
