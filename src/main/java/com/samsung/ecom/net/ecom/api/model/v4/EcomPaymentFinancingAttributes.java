/*
 * Financing plan attributes read through getters: a boxed deferred-period interest rate, which is
 * null when absent, and a DAAS plan flag.
 */
package com.samsung.ecom.net.ecom.api.model.v4;

import com.google.gson.annotations.SerializedName;

public class EcomPaymentFinancingAttributes {

    @SerializedName("interest_rate_deferred_period")
    private Double interestRateDeferredPeriod;
    /**
     * Primitive boolean, so it reads false when the JSON lacks is_DAAS_finance_plan; the key keeps
     * DAAS in capitals.
     */
    @SerializedName("is_DAAS_finance_plan")
    private boolean isDaasFinancePlan;

    public Double getInterestRateDeferredPeriod() {
        return interestRateDeferredPeriod;
    }

    public boolean isDaasFinancePlan() {
        return isDaasFinancePlan;
    }

    public void setInterestRateDeferredPeriod(Double interestRateDeferredPeriod) {
        this.interestRateDeferredPeriod = interestRateDeferredPeriod;
    }


}
