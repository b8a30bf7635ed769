package com.samsung.ecom.net.ecom.api.model;

import ra.c_2;

/**
 * The port-in fields common to both carriers. The "sprint" entry of EcomCarrierNumberPortPayload4
 * uses this shape alone, so it carries no postal code.
 */
public class EcomCarrierNumberPortPayload2 {

    @c_2("account_number")
    public String accountNumber;

    @c_2("account_pin")
    public String accountPin;

    @c_2("carrier")
    public EcomCarrier ecomCarrier;

    @c_2("mobile")
    public String mobile;
}
