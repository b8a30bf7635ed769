/*
 * Payment terms of a deferred finance plan: monthly and first payments, the APR during and after
 * the deferred period, and the length of both periods, all as nullable Numbers.
 */
package com.samsung.ecomm.api.krypton.model;

import com.google.gson.annotations.SerializedName;

public class KryptonPricingFinancingInfoFinancePlanDeferredFinancePlan {

    @SerializedName(value = "monthly_payment")
    public Number monthlyPayment;

    @SerializedName(value = "first_monthly_payment")
    public Number firstMonthlyPayment;

    @SerializedName(value = "apr_for_deferred_period")
    public Number aprForDeferredPeriod;

    @SerializedName(value = "apr_after_deferred_period")
    public Number aprAfterDeferredPeriod;

    /**
     * Month counts come as Numbers, and no payment arithmetic happens in this class.
     */
    @SerializedName(value = "deferred_period_duration_in_months")
    public Number deferredPeriodDurationInMonths;

    @SerializedName(value = "post_deferred_period_duration_in_months")
    public Number postDeferredPeriodDurationInMonths;
}
