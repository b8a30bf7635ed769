/*
 * Filter for catalog lookups by base SKU, carrier and purchase flow template; its keys match the
 * same-named keys in EcomCatalogPayload.
 */
package com.samsung.ecom.net.ecom.api.model;

import com.google.gson.annotations.SerializedName;

public class EcomCatalogSearchCriteria {
    @SerializedName("base_sku_id")
    public String baseSkuId;

    @SerializedName("carrier")
    public String carrier;

    @SerializedName("purchase_flow_template_id")
    public String purchaseFlowTemplateId;
}
