/*
 * One SKU with its price as a double and a timestamp string, used both in feed input lists and in
 * recommended cards.
 */
package com.samsung.ecomm.api.krypton.model;

import com.google.gson.annotations.SerializedName;

public class KryptonFeedSkuObject {
    @SerializedName("SKU")
    public String sku;

    @SerializedName("price")
    public double price;

    @SerializedName("timestamp")
    public String timestamp;
}
