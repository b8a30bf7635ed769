package com.rallelio.merchant;

/**
 * An order to report through ButtonApi.postOrder: its id, its total in the currency's smallest
 * unit and the currency's ISO 4217 code.
 */
public class Order {

    private final String id;

    private final long amount;

    private final String currencyCode;

    public Order(String id, long amount, String currencyCode) {
        this.id = id;
        this.amount = amount;
        this.currencyCode = currencyCode;
    }

    public String getId() {
        return this.id;
    }

    public long getAmount() {
        return this.amount;
    }

    public String getCurrencyCode() {
        return this.currencyCode;
    }
}
