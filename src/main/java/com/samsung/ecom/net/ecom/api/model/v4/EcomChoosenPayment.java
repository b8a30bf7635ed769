package com.samsung.ecom.net.ecom.api.model.v4;

import ra.c_2;

public class EcomChoosenPayment {
    /**
     * Method, option and gateway are separate strings; any may be null.
     */
    @c_2("payment_method")
    public String paymentMethod;

    @c_2("payment_option")
    public String paymentOption;

    @c_2("payment_gateway")
    public String paymentGateway;
}
