/*
 * Wraps a single EcomCurrency total for an estimated exchange discount.
 */
package com.samsung.ecom.net.ecom.api.model;

import com.google.gson.annotations.SerializedName;

public class EcomExchangeEstimatedDiscount {
    @SerializedName("total")
    public EcomCurrency total;
}
