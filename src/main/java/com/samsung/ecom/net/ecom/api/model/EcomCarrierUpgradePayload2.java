package com.samsung.ecom.net.ecom.api.model;

import ra.c_2;

/**
 * Holds the mobile number only. Both carriers in EcomCarrierUpgradePayload3 use this shape.
 */
public class EcomCarrierUpgradePayload2 {
    @c_2("mobile")
    public String mobile;
}
