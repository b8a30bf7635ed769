/*
 * Gson-mapped recommended card: button text plus a list of SKU objects read from the SKU key.
 */
package com.samsung.ecomm.api.krypton.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class KryptonForYouRecommendedMetadata
{
    @SerializedName(value = "buttonText")
    public String buttonText;

    @SerializedName(value = "SKU")
    public List<KryptonForYouSkuObject> sku;
}
