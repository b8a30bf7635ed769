package com.samsung.ecom.net.ecom.api.model;

import ra.c_2;

public class EcomCreditApplicationPayload {

    @c_2("cart_id")
    public String cartId;

    @c_2("credit_application")
    public EcomCreditApplicationData creditApplication;
}
