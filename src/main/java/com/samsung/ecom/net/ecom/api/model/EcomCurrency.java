/*
 * Money amount paired with a currency code, whose enum allows only USD, with value equality and a
 * copy constructor that accepts null.
 */
package com.samsung.ecom.net.ecom.api.model;

import java.util.Objects;

import com.google.gson.annotations.SerializedName;

public class EcomCurrency {
    public enum Value {
        @SerializedName("USD")USD
    }

    @SerializedName("amount")
    public Number amount;

    @SerializedName("currency")
    public EcomCurrency.Value currency;

    /**
     * amount is compared by the equals of its runtime Number type, so a Double 5.0 and a Float 5.0
     * count as different.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        EcomCurrency currency1 = (EcomCurrency) o;
        return Objects.equals(amount, currency1.amount) && currency == currency1.currency;
    }

    @Override
    public int hashCode() {
        return Objects.hash(amount, currency);
    }

    @Override
    public String toString() {
        return "Currency{" +
                "amount=" + amount +
                ", currency=" + currency +
                '}';
    }

    public EcomCurrency() {
    }

    /**
     * A null source leaves both fields null; a non-null amount is stored as a Float through
     * floatValue, so a Double 19.99 becomes the Float 19.99f.
     */
    public EcomCurrency(EcomCurrency currency) {
        if (currency != null) {
            if (currency.amount != null) {
                this.amount = currency.amount.floatValue();
            }
            if (currency.currency != null) {
                this.currency = currency.currency;
            }
        }
    }
}
