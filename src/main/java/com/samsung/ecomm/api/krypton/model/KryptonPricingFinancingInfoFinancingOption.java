/*
 * Links a SKU to a finance plan id and lists the SKUs eligible for that financing, read from
 * snake_case keys.
 */
package com.samsung.ecomm.api.krypton.model;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class KryptonPricingFinancingInfoFinancingOption {

    @SerializedName(value = "sku_id")
    public String skuId;

    @SerializedName(value = "financing_eligible_skus")
    public List<String> financingEligibleSkus;

    @SerializedName(value = "finance_plan_id")
    public String financePlanId;
}
