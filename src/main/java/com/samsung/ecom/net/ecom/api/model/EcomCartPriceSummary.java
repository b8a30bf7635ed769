/*
 * Cart-wide money totals (subtotal, financed amount, shipping, e-waste fee, tax and total), plus
 * finance info and discount, each mapped from its snake_case key.
 */
package com.samsung.ecom.net.ecom.api.model;

import com.google.gson.annotations.SerializedName;

public class EcomCartPriceSummary {

    @SerializedName("subtotal")
    public EcomCurrency subtotal;

    @SerializedName("total_financed")
    public EcomCurrency totalFinanced;

    @SerializedName("shipping")
    public EcomCurrency shipping;

    @SerializedName("ewaste_fee")
    public EcomCurrency ewasteFee;

    @SerializedName("tax")
    public EcomCurrency tax;

    @SerializedName("total")
    public EcomCurrency total;

    @SerializedName("finance_info")
    public EcomFinanceSummaryInfo financeInfo;

    @SerializedName("discount")
    public EcomDiscount discount;

    @Override
    public String toString() {
        // Lists every field except ewasteFee, so that fee does not appear in logs built from this
        // string.
        return "EcomCartPriceSummary{" +
                "subtotal=" + subtotal +
                ", totalFinanced=" + totalFinanced +
                ", tax=" + tax +
                ", shipping=" + shipping +
                ", total=" + total +
                ", financeInfo=" + financeInfo +
                ", discount=" + discount +
                '}';
    }
}
