/*
 * Gson model pairing a bundle's current price with its regular price, both as currency objects.
 */
package com.samsung.ecom.net.ecom.api.model;

import com.google.gson.annotations.SerializedName;

public class EcomBundleInfoCost {

    @SerializedName("price")
    public EcomCurrency price;

    @SerializedName("regular_price")
    public EcomCurrency regular_price;
}
