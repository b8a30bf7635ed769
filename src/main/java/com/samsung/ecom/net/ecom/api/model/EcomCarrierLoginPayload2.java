package com.samsung.ecom.net.ecom.api.model;

import ra.c_2;

/**
 * Login by mobile number and PIN.
 */
public class EcomCarrierLoginPayload2 {

    @c_2("mobile")
    public String mobile;

    @c_2("pin")
    public String pin;
}
