/*
 * Gson-mapped line item of a mini order, as listed in EcomMiniOrder.lineItems.
 */
package com.samsung.ecom.net.ecom.api.model;

import com.google.gson.annotations.SerializedName;

public class EcomMiniOrderLineItem
{

    @SerializedName("display_name")
    public String displayName;

    /**
     * A primitive int, so a missing quantity reads as 0.
     */
    @SerializedName("quantity")
    public int quantity;

    @SerializedName("sku_id")
    public String skuId;

    @SerializedName("product_type")
    public String productType;

    @SerializedName("image_url")
    public String imageUrl;

}
