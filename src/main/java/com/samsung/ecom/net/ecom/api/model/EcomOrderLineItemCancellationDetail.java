package com.samsung.ecom.net.ecom.api.model;

import ra.c_2;

public class EcomOrderLineItemCancellationDetail {

    @c_2("cancellation_date")
    public String cancellationDate;

    /**
     * Primitive int, so it reads 0 rather than null when unset.
     */
    @c_2("quantity")
    public int quantity;

    @c_2("rejection_reason")
    public String rejectionReason;

    @c_2("status")
    public String status;
}
