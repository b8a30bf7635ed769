package com.samsung.ecom.net.ecom.api.model;

import java.util.List;

import ra.c_2;

public class EcomApplicableDiscounts {

    @c_2("amount")
    public Number amount;


    @c_2("line_item_discounts")
    public List<EcomLineItemDiscount> lineItemDiscounts;

    @c_2("max_payback_discount")
    public Number maxPaybackDiscount;

    @c_2("total_value")
    public EcomCurrency totalValue;


    @c_2("payback_discount_description")
    public DiscountDescription discountDescription;

    /**
     * Non-static inner class, so every instance is tied to an enclosing EcomApplicableDiscounts
     * object.
     */
    public class DiscountDescription {
        @c_2("type")
        public String type;

        @c_2("value")
        public String value;
    }
}
