package com.samsung.ecom.net.ecom.api.model;

import ra.c_2;

/**
 * Holds the cart total and the first-month device tax, both as EcomCurrency.
 */
public class EcomFinanceSummaryInfo {

    @c_2("total_cart_amount")
    public EcomCurrency totalCartAmount;

    @c_2("device_first_month_tax")
    public EcomCurrency deviceFirstMonthTax;

    /**
     * Always returns the same fixed text, so logs show neither amount.
     */
    @Override
    public String toString() {
        return "FinanceSummaryInfo{}";
    }
}
