/*
 * Service fee summary holding the list of fee entries, two early-fee flags, a USD-only currency,
 * and applied and cumulative amounts.
 */
package com.samsung.ecom.net.ecom.api.model;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class EcomExchangeServiceFees {

    /**
     * A separate enum from EcomExchangeServiceFeeDetail.Value, so the two currency fields have
     * different types and cannot be assigned to each other.
     */
    public enum Value {
        @SerializedName("USD")USD
    }

    @SerializedName("fee_details")
    public List<EcomExchangeServiceFeeDetail> feeDetails;

    @SerializedName("upgrade_fee_early_redemption")
    public boolean upgradeFeeEarlyRedemption;

    @SerializedName("upgrade_fee_early_cancellation")
    public boolean upgradeFeeEarlyCancellation;

    @SerializedName("currency")
    public EcomExchangeServiceFees.Value currency;

    @SerializedName("applied_amount")
    public Number appliedAmount;

    @SerializedName("cumulative_amount")
    public Number cumulativeAmount;
}
