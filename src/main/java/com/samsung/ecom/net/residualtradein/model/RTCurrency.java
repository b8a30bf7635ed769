/*
 * A money amount paired with a currency code.
 */
package com.samsung.ecom.net.residualtradein.model;

import com.google.gson.annotations.SerializedName;

public class RTCurrency {

    /**
     * Only USD is mapped, so Gson reads any other currency code as null.
     */
    public enum Value {
        @SerializedName("USD")
        USD
    }

    @SerializedName("amount")
    public Number amount;

    @SerializedName("currency")
    public Value currency;

    @Override
    public String toString() {
        return "RTCurrency{" +
                "amount=" + amount +
                ", currency=" + currency +
                '}';
    }
}
