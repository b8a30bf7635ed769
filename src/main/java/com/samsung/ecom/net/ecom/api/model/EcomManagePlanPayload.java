package com.samsung.ecom.net.ecom.api.model;

import ra.c_2;

/**
 * quantity is held as text, not as a number.
 */
public class EcomManagePlanPayload {

    @c_2("subscription_id")
    public String subscriptionId;

    @c_2("action")
    public String action;

    @c_2("quantity")
    public String quantity;

}
