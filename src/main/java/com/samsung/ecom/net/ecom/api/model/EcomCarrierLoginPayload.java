package com.samsung.ecom.net.ecom.api.model;

import ra.c_2;

/**
 * Login by mobile number, last four SSN digits and postal code.
 */
public class EcomCarrierLoginPayload {

    @c_2("mobile")
    public String mobile;

    @c_2("ssn_last_4_digit")
    public String ssnLast4Digit;

    @c_2("postal_code")
    public String postalCode;
}
