/*
 * Installment amount with a currency. The enum maps only the text USD, so Gson yields null for any
 * other currency string.
 */
package com.samsung.ecom.net.ecom.api.model;

import com.google.gson.annotations.SerializedName;

public class EcomInstallmentAmount {

    public enum Currency {
        @SerializedName("USD")
        USD
    }

    @SerializedName("value")
    public Number value;

    @SerializedName("currency")
    public Currency currency;

}
