/*
 * Recommended products for a card, given as SKU objects read from the SKU key, plus button text.
 */
package com.samsung.ecomm.api.krypton.model;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class KryptonFeedRecommendedMetadata {
    @SerializedName("SKU")
    public List<KryptonFeedSkuObject> sku;

    @SerializedName("buttonText")
    public String buttonText;
}
