/*
 * Estimated discount split into a total, an exchange value and an exchange discount; each
 * EcomCurrency stays null when its key is absent.
 */
package com.samsung.ecom.net.ecom.api.model;

import com.google.gson.annotations.SerializedName;

public class EcomRTCEstimatedDiscount {

    @SerializedName("total")
    public EcomCurrency total;

    @SerializedName("exchange_value")
    public EcomCurrency exchangeValue;

    @SerializedName("exchange_discount")
    public EcomCurrency exchangeDiscount;
}
