/*
 * Down payment with a currency text and an untyped amount, which Gson reads as a Double for JSON
 * numbers.
 */
package com.samsung.ecom.net.ecom.api.model;

import com.google.gson.annotations.SerializedName;

public class EcomLineItemCarrierDownPayment {
    @SerializedName("currency")
    public String currency;

    @SerializedName("amount")
    public Object amount;
}
