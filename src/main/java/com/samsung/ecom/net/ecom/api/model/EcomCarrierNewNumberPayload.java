package com.samsung.ecom.net.ecom.api.model;

import ra.c_2;

/**
 * New number request carrying only a preferred area code.
 */
public class EcomCarrierNewNumberPayload {

    @c_2("preferred_area_code")
    public String preferredAreaCode;
}
