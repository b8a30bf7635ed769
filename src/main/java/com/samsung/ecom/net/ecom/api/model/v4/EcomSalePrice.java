/*
 * Price as a currency string and a Number value.
 */
package com.samsung.ecom.net.ecom.api.model.v4;

import com.google.gson.annotations.SerializedName;

public class EcomSalePrice {

    @SerializedName("currency")
    public String currency;

    @SerializedName("value")
    public Number value;
}
