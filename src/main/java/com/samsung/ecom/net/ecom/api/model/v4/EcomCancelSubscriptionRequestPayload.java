package com.samsung.ecom.net.ecom.api.model.v4;

import ra.c_2;

public class EcomCancelSubscriptionRequestPayload {

    /**
     * Explicit no-argument constructor; orderId is only set by assignment.
     */
    public EcomCancelSubscriptionRequestPayload() {
    }

    @c_2("order_id")
    public String orderId;
}
