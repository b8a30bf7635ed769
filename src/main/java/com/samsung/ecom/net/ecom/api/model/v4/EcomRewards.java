/*
 * Gson-mapped rewards summary. It holds a conversion multiplier, accrual splits, and reward
 * entries that are available, accrued, redeemed or reverted.
 */
package com.samsung.ecom.net.ecom.api.model.v4;

import com.samsung.ecom.net.ecom.api.model.EcomBaseSplit;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class EcomRewards {

    @SerializedName("dollar_conversion_multiplier")
    public double dollarConversionMultiplier;

    @SerializedName("accrual")
    public List<EcomBaseSplit> accrual;

    @SerializedName("available")
    public EcomRewardsInfo available;

    /**
     * A list, unlike the single entries for available, redeemed and reverted.
     */
    @SerializedName("accrued")
    public List<EcomRewardsInfo> accrued;

    @SerializedName("redeemed")
    public EcomRewardsInfo redeemed;

    @SerializedName("reverted")
    public EcomRewardsInfo reverted;
}
