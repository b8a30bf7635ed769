/*
 * Bundle price and regular price as Number values, each null when its key is absent.
 */
package com.samsung.ecom.net.ecom.api.model.v4;

import com.google.gson.annotations.SerializedName;

public class EcomBundleInfoCost {
    @SerializedName("price")
    public Number price;

    @SerializedName("regular_price")
    public Number regularPrice;
}
