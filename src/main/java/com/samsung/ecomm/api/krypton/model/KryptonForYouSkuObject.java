/*
 * Gson-mapped SKU entry with its id, a timestamp kept as a string, and a numeric price.
 */
package com.samsung.ecomm.api.krypton.model;

import com.google.gson.annotations.SerializedName;

public class KryptonForYouSkuObject
{
    @SerializedName(value = "SKU")
    public String sku;

    @SerializedName(value = "timestamp")
    public String timestamp;

    @SerializedName(value = "price")
    public double price;
}
