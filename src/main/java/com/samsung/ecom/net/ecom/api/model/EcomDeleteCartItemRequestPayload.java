package com.samsung.ecom.net.ecom.api.model;

import ra.c_2;

/**
 * Identifies the cart line item to delete by its id alone.
 */
public class EcomDeleteCartItemRequestPayload {

    @c_2("line_item_id")
    public String lineItemId;
}
