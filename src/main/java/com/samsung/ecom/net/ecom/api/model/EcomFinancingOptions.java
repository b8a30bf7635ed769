/*
 * Links a finance plan to the SKUs and product families it applies to, as read by Gson. The
 * created and modified dates stay as raw strings.
 */
package com.samsung.ecom.net.ecom.api.model;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class EcomFinancingOptions {

    /**
     * plan_id and finance_plan_id are two separate keys here. In EcomFinancePlan, plan_id is only
     * an alternate name for finance_plan_id.
     */
    @SerializedName("plan_id")
    public String planId;

    @SerializedName("finance_plan_id")
    public String financePlanId;

    @SerializedName("financing_eligible_skus")
    public List<String> financingEligibleSkus;

    @SerializedName("sku_id")
    public String skuId;

    @SerializedName("id")
    public String id;

    @SerializedName("related_product_families")
    public List<String> relatedProductFamilies;

    @SerializedName("modified_date")
    public String modifiedDate;


    @SerializedName("created_date")
    public String createdDate;


}
