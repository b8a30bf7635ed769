package com.samsung.ecom.net.radon.api.model.wrapper;

import com.samsung.ecom.net.ecom.api.model.EcomOrderReturnLineItemPayload;

import java.util.List;

import ra.c_2;

/**
 * Holder for return line items; lineItems stays null until assigned.
 */
public class RadonOrderReturnLineItemsInputWrapper {

    @c_2("line_items")
    public List<EcomOrderReturnLineItemPayload> lineItems;

    public RadonOrderReturnLineItemsInputWrapper() {
    }
}
