package com.samsung.ecom.net.radon.api.model.wrapper.error;

import com.samsung.ecom.net.ecom.api.model.EcomShoppingCart;

import ra.c_2;

/**
 * Cart error fields; statusCode is a boxed Integer, so it may be null.
 */
public class EcomErrorForCart {

    @c_2("statusCode")
    public Integer statusCode;

    @c_2("message")
    public String message;

    @c_2("error")
    public String error;

    @c_2("cart_payload")
    public EcomShoppingCart cartPayload;

    public EcomErrorForCart() {
    }
}
