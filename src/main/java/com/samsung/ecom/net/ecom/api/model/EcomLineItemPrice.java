/*
 * Line item price that adds a unit list price and a renewal price to the base price fields.
 */
package com.samsung.ecom.net.ecom.api.model;

import com.google.gson.annotations.SerializedName;

public class EcomLineItemPrice extends EcomLineItemPriceBase {

    @SerializedName("unit_list_price")
    public EcomCurrency unitListPrice;

    @SerializedName("renewal_price")
    public Number renewalPrice;

    /**
     * Prints the unit list price and the inherited regular price, price and finance info. Renewal
     * price, tax and e-waste fee are not included.
     */
    @Override
    public String toString() {
        return "EcomLineItemPrice{" +
                "unitListPrice=" + unitListPrice +
                ", regularPrice=" + regularPrice +
                ", price=" + price +
                ", financeInfo=" + financeInfo +
                '}';
    }
}
