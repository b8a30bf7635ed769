/*
 * Gson model of a money amount as a Number, together with its currency string.
 */
package com.samsung.ecom.net.ecom.api.model.v4;

import com.google.gson.annotations.SerializedName;

public class EcomEstimatedDiscountTotal {


    @SerializedName("amount")
    public Number amount;

    @SerializedName("currency")
    public String currency;
}
