package com.samsung.ecom.net.ecom.api.model.v4;

import ra.c_2;

/**
 * Pairs an identifier with its order container data.
 */
public class EcomSubscriptionOrderContainer {

    @c_2("id")
    public String id;

    @c_2("data")
    public EcomOrderContainerV4 data;
}
