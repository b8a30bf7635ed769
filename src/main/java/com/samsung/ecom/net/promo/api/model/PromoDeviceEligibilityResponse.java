package com.samsung.ecom.net.promo.api.model;

import ra.c_2;

/**
 * Wraps a single eligibility result, and the field may be null.
 */
public class PromoDeviceEligibilityResponse {
    @c_2("result")
    public PromoDeviceEligibilityDetails result;
}
