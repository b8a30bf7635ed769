/*
 * Gson model of the discounts that apply: an amount, per-line-item discounts, a payback cap with
 * its description, and a total as a currency object.
 */
package com.samsung.ecom.net.ecom.api.model;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class EcomApplicableDiscounts {

    @SerializedName("amount")
    public Number amount;


    @SerializedName("line_item_discounts")
    public List<EcomLineItemDiscount> lineItemDiscounts;

    @SerializedName("max_payback_discount")
    public Number maxPaybackDiscount;

    @SerializedName("total_value")
    public EcomCurrency totalValue;


    @SerializedName("payback_discount_description")
    public DiscountDescription discountDescription;

    /**
     * Describes the payback discount with two plain strings, a type and a value, both read from
     * the nested JSON object.
     */
    public class DiscountDescription {
        @SerializedName("type")
        public String type;

        @SerializedName("value")
        public String value;
    }
}
