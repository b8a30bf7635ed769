package com.samsung.ecom.net.ecom.api.model;

import ra.c_2;

/**
 * A Java class representing the details of returns of a line-item
 *
 *
 */
public class EcomOrderLineItemReturnItems {

    @c_2("reason")
    public String reason;

    /**
     * Primitive int, so it reads 0 when unset.
     */
    @c_2("quantity")
    public int quantity;

}
