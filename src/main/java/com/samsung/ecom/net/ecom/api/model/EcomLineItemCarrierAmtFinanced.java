package com.samsung.ecom.net.ecom.api.model;

import ra.c_2;

/**
 * amount is declared as Object, so callers must check its runtime type before treating it as a
 * number.
 */
public class EcomLineItemCarrierAmtFinanced {
    @c_2("currency")
    public String currency;

    @c_2("amount")
    public Object amount;
}
