package com.samsung.ecom.net.ecom.api.model;

import ra.c_2;

/**
 * The durations are primitive ints, so they default to 0 when absent. The payment and APR fields
 * are Numbers and stay null.
 */
public class EcomDefferedFinancePlan {
    @c_2("deferred_period_duration_in_months")
    public int deferredPeriodDurationInMonths;
    @c_2("post_deferred_period_duration_in_months")
    public int postDeferredPeriodDurationInMonths;
    @c_2("first_monthly_payment")
    public Number firstMonthlyPayment;
    @c_2("monthly_payment")
    public Number monthlyPayment;
    @c_2("apr_for_deferred_period")
    public Number aprForDeferredPeriod;
    @c_2("apr_after_deferred_period")
    public Number aprAfterDeferredPeriod;
}
