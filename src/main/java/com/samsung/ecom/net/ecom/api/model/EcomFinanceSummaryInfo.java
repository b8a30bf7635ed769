/*
 * Cart total and first-month device tax, both read from JSON as currency objects.
 */
package com.samsung.ecom.net.ecom.api.model;

import com.google.gson.annotations.SerializedName;

public class EcomFinanceSummaryInfo {

    @SerializedName("total_cart_amount")
    public EcomCurrency totalCartAmount;

    @SerializedName("device_first_month_tax")
    public EcomCurrency deviceFirstMonthTax;

    /**
     * Returns the same fixed text whatever the two fields hold.
     */
    @Override
    public String toString() {
        return "FinanceSummaryInfo{}";
    }
}
