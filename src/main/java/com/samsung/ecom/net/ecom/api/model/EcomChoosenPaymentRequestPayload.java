package com.samsung.ecom.net.ecom.api.model;

import ra.c_2;

/**
 * Carries the chosen payment method and option as free strings. Nothing here checks them against a
 * fixed set.
 */
public class EcomChoosenPaymentRequestPayload {

    @c_2("payment_method")
    public String paymentMethod;

    @c_2("payment_option")
    public String paymentOption;
}
