/*
 * Finance terms attached to configurator pricing.
 */
package com.samsung.ecomm.api.krypton.model;

import com.google.gson.annotations.SerializedName;

public class KryptonCatalogProductConfiguratorFinanceInfo {

    /**
     * Gson reads either duration_in_months or deferred_period_duration_in_months but writes only
     * duration_in_months. The boxed Integer stays null when both keys are absent.
     */
    @SerializedName(alternate = "deferred_period_duration_in_months", value = "duration_in_months")
    public Integer duration_in_months;
    public String finance_plan_type;

    /**
     * Follows the same rule, so apr_after_deferred_period also fills apr.
     */
    @SerializedName(alternate = "apr_after_deferred_period", value = "apr")
    public Float apr;

    public Float first_monthly_payment;
    public Float monthly_payment;
}
