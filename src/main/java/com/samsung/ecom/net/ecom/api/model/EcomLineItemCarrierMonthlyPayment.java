/*
 * Monthly installment amount with a currency text. The amount stays Object so it accepts numbers
 * or strings.
 */
package com.samsung.ecom.net.ecom.api.model;

import com.google.gson.annotations.SerializedName;

public class EcomLineItemCarrierMonthlyPayment {

    @SerializedName("currency")
    public String currency;

    @SerializedName("amount")
    public Object amount;
}
