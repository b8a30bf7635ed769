package com.samsung.ecom.net.ecom.api.model.v4;

import ra.c_2;

/**
 * Adds only renewalId to whatever EcomChargeBackDetails declares.
 */
public class RenewalDetails extends EcomChargeBackDetails {

    @c_2("renewal_id")
    public String renewalId;
}
