package com.samsung.ecom.net.ecom.api.model.v4;

import ra.c_2;

public class EcomSubscriptionSearchContainer {
    @c_2("id")
    public String id;
    /**
     * The field is named subscription although its annotation name is data.
     */
    @c_2("data")
    public EcomSubscriptionPayloadV4 subscription;
}
