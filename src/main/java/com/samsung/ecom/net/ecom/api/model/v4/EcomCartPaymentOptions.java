package com.samsung.ecom.net.ecom.api.model.v4;

import ra.c_2;

public class EcomCartPaymentOptions {
    /**
     * Holds one methods object, which may be null.
     */
    @c_2("payment_methods")
    public EcomPaymentMethods paymentMethods;
}
