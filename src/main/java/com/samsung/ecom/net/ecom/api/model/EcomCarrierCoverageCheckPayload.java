package com.samsung.ecom.net.ecom.api.model;

import ra.c_2;

/**
 * Coverage check request that holds only a postal code.
 */
public class EcomCarrierCoverageCheckPayload {

    @c_2("postal_code")
    public String postalCode;
}
