package com.samsung.ecom.net.ecom.api.model;

import ra.c_2;

/**
 * Annotation strings equal each constant's name, including case.
 */
public enum EcomBillingAccountProvider {
    @c_2("ECom")
    ECom,
    @c_2("DigitalRiver")
    DigitalRiver,
    @c_2("DigitalRiverDirect")
    DigitalRiverDirect,
    @c_2("DigitalRiverV3")
    DigitalRiverV3
}
