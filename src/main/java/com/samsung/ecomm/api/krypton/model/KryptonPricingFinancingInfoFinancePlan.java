/*
 * One finance plan read from snake_case JSON: its ids, type and provider, minimum and maximum
 * amounts, date strings, and two nested term blocks, one EIP and one deferred.
 */
package com.samsung.ecomm.api.krypton.model;

import com.google.gson.annotations.SerializedName;

public class KryptonPricingFinancingInfoFinancePlan {

    @SerializedName(value = "finance_plan_id")
    public String financePlanId;

    @SerializedName(value = "plan_id")
    public String planId;

    @SerializedName(value = "finance_plan_type")
    public String financePlanType;

    @SerializedName(value = "finance_plan_provider")
    public String financePlanProvider;

    /**
     * The amount bounds are nullable Numbers, and this class does no range checks on them.
     */
    @SerializedName(value = "minimum_amount")
    public Number minimumAmount;

    @SerializedName(value = "maximum_amount")
    public Number maximumAmount;

    /**
     * All four dates stay as unparsed strings.
     */
    @SerializedName(value = "created_date")
    public String createdDate;

    @SerializedName(value = "modified_date")
    public String modifiedDate;

    @SerializedName(value = "promotion_start_date")
    public String promotionStartDate;

    @SerializedName(value = "promotion_end_date")
    public String promotionEndDate;

    /**
     * Either nested block may be null, and nothing here ties which one is filled to
     * financePlanType.
     */
    @SerializedName(value = "eip_finance_plan")
    public KryptonPricingFinancingInfoFinancePlanEIPFinancePlan eipFinancePlan;

    @SerializedName(value = "deferred_finance_plan")
    public KryptonPricingFinancingInfoFinancePlanDeferredFinancePlan deferredFinancePlan;
}
