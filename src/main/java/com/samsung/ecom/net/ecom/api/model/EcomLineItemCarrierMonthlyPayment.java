package com.samsung.ecom.net.ecom.api.model;

import ra.c_2;

/**
 * amount is an Object, so callers must check its runtime type.
 */
public class EcomLineItemCarrierMonthlyPayment {

    @c_2("currency")
    public String currency;

    @c_2("amount")
    public Object amount;
}
