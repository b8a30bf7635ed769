package com.samsung.ecom.net.ecom.api.model;

import ra.c_2;

/**
 * Base price fields shared with EcomLineItemPrice.
 */
public class EcomLineItemPriceBase {

    @c_2("tax")
    public EcomCurrency tax;

    @c_2("regular_price")
    public EcomCurrency regularPrice;

    @c_2("price")
    public EcomCurrency price;

    @c_2("finance_info")
    public EcomLineItemFinanceInfo financeInfo;

    @c_2("ewaste_fee")
    public EcomCurrency ewasteFee;

    /**
     * Prints only regularPrice, price and financeInfo, leaving out tax and ewasteFee.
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
