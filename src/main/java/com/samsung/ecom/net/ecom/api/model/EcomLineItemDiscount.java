package com.samsung.ecom.net.ecom.api.model;

import java.util.List;

import ra.c_2;

/**
 * The discount is held twice, as a bare Number and as an EcomCurrency, and nothing here keeps the
 * two in step.
 */
public class EcomLineItemDiscount {

    @c_2("line_item_ids")
    public List<String> lineItemIds;

    @c_2("discount_apply_mode")
    public String discountApplyMode;

    @c_2("discount_amount")
    public Number discountAmountV4;

    @c_2("discount_value")
    public EcomCurrency discountValue;
}
