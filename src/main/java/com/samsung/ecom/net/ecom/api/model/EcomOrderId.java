package com.samsung.ecom.net.ecom.api.model;

import ra.c_2;

public class EcomOrderId {

    /**
     * The field is orderId, but its tag is "id".
     */
    @c_2("id")
    public String orderId;
}
