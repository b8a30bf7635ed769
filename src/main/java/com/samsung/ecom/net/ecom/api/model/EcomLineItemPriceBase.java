/*
 * Shared price fields for line items: tax, regular price, price, finance info and e-waste fee.
 * Gson reads each from its snake_case key.
 */
package com.samsung.ecom.net.ecom.api.model;

import com.google.gson.annotations.SerializedName;

public class EcomLineItemPriceBase {

    @SerializedName("tax")
    public EcomCurrency tax;

    @SerializedName("regular_price")
    public EcomCurrency regularPrice;

    @SerializedName("price")
    public EcomCurrency price;

    @SerializedName("finance_info")
    public EcomLineItemFinanceInfo financeInfo;

    @SerializedName("ewaste_fee")
    public EcomCurrency ewasteFee;

    /**
     * Prints only regular price, price and finance info, using each value's own toString; null
     * values print as null.
     */
    @Override
    public String toString() {
        return "EcomLineItemPriceBase{" +
                "regularPrice=" + regularPrice +
                ", price=" + price +
                ", financeInfo=" + financeInfo +
                '}';
    }
}
