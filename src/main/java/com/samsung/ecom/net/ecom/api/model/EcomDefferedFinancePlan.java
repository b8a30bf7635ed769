/*
 * Finance plan terms with a deferred period and a later period, each in whole months, plus first
 * and monthly payments and an APR for each period.
 */
package com.samsung.ecom.net.ecom.api.model;

import com.google.gson.annotations.SerializedName;

public class EcomDefferedFinancePlan {
    /**
     * Both month counts are primitive ints, so each is 0 when its key is absent.
     */
    @SerializedName("deferred_period_duration_in_months")
    public int deferredPeriodDurationInMonths;
    @SerializedName("post_deferred_period_duration_in_months")
    public int postDeferredPeriodDurationInMonths;
    @SerializedName("first_monthly_payment")
    public Number firstMonthlyPayment;
    @SerializedName("monthly_payment")
    public Number monthlyPayment;
    @SerializedName("apr_for_deferred_period")
    public Number aprForDeferredPeriod;
    @SerializedName("apr_after_deferred_period")
    public Number aprAfterDeferredPeriod;
}
