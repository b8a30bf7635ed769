package com.samsung.ecom.net.ecom.api.model;

import java.util.List;

import ra.c_2;

public class EcomApiShoppingCartsAddressCheckResponsePayload {

    /**
     * A primitive, so it holds false unless set.
     */
    @c_2("success")
    public boolean success;

    @c_2("alternatives")
    public List<EcomBaseAddress> alternatives;
}
