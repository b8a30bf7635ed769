/*
 * Amount-and-currency model that holds amount as a Double; the one-argument constructor always
 * sets currency to USD.
 */
package com.samsung.ecom.net.ecom.api.model;

import com.google.gson.annotations.SerializedName;

public class EcomCurrencyUpStream {
    public enum Value {
        @SerializedName("USD")USD
    }

    @SerializedName("amount")
    public Double amount;

    @SerializedName("currency")
    public Value currency;

    @Override
    public String toString() {
        return "Currency{" +
                "amount=" + amount +
                ", currency=" + currency +
                '}';
    }

    public EcomCurrencyUpStream() { }
    /**
     * For example, new EcomCurrencyUpStream(12.5) yields amount 12.5 and currency USD.
     */
    public EcomCurrencyUpStream(Double amount) {
        this.amount = amount;
        this.currency = Value.USD;
    }
}
