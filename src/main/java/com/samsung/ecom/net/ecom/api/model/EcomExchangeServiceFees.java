package com.samsung.ecom.net.ecom.api.model;

import java.util.List;

import ra.c_2;

/**
 * Holds the fee list plus the applied and cumulative totals. Its currency uses this class's own
 * Value enum.
 */
public class EcomExchangeServiceFees {

    public enum Value {
        @c_2("USD")USD
    }

    @c_2("fee_details")
    public List<EcomExchangeServiceFeeDetail> feeDetails;

    /**
     * Both flags are primitives and read false when absent.
     */
    @c_2("upgrade_fee_early_redemption")
    public boolean upgradeFeeEarlyRedemption;

    @c_2("upgrade_fee_early_cancellation")
    public boolean upgradeFeeEarlyCancellation;

    @c_2("currency")
    public EcomExchangeServiceFees.Value currency;

    @c_2("applied_amount")
    public Number appliedAmount;

    @c_2("cumulative_amount")
    public Number cumulativeAmount;
}
