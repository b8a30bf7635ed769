/*
 * Financed total with a currency. The amount is an untyped Object, so Gson accepts either a number
 * or a string.
 */
package com.samsung.ecom.net.ecom.api.model;

import com.google.gson.annotations.SerializedName;

public class EcomLineItemCarrierAmtFinanced {
    @SerializedName("currency")
    public String currency;

    @SerializedName("amount")
    public Object amount;
}
