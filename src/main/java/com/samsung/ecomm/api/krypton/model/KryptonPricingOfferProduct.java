/*
 * One product inside an offer; the JSON keys thumbnailImage and productImage fill fields ending in
 * Url.
 */
package com.samsung.ecomm.api.krypton.model;

import com.google.gson.annotations.SerializedName;

public class KryptonPricingOfferProduct {

    public String sku;

    public KryptonPricingOfferProductPricing pricing;

    public String displayName;

    @SerializedName(value = "thumbnailImage")
    public String thumbnailImageUrl;

    @SerializedName(value = "productImage")
    public String productImageUrl;
}
