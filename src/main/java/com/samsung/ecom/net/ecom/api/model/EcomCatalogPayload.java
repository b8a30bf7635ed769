/*
 * Catalog entry for a SKU: several ids, product family and variance, channel, carrier, color,
 * display name, and purchase flow template id and name, all mapped by Gson.
 */
package com.samsung.ecom.net.ecom.api.model;

import com.google.gson.annotations.SerializedName;

public class EcomCatalogPayload {
    @SerializedName("sku_id")
    public String skuId;

    @SerializedName("base_sku_id")
    public String baseSkuId;

    @SerializedName("id")
    public String id;

    @SerializedName("product_variance")
    public String productVariance;

    @SerializedName("product_family")
    public String productFamily;

    @SerializedName("channel")
    public String channel;

    @SerializedName("purchase_flow_template_id")
    public String purchaseFlowTemplateId;

    /**
     * Unlike the other fields, its Java name keeps the snake_case spelling of its key, so code
     * must refer to dr_sku_id as written.
     */
    @SerializedName("dr_sku_id")
    public String dr_sku_id;

    @SerializedName("carrier")
    public String carrier;

    @SerializedName("color")
    public String color;

    @SerializedName("display_name")
    public String displayName;

    @SerializedName("purchase_flow_template_name")
    public String purchaseFlowTemplateName;

}
