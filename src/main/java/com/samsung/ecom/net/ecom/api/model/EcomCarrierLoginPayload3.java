package com.samsung.ecom.net.ecom.api.model;

import ra.c_2;

/**
 * Mobile and PIN login that also carries a postal code.
 */
public class EcomCarrierLoginPayload3 extends EcomCarrierLoginPayload2 {

    @c_2("postal_code")
    public String postalCode;
}
