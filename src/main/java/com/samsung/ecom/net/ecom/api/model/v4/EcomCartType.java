package com.samsung.ecom.net.ecom.api.model.v4;

import ra.c_2;

public enum EcomCartType {
    @c_2("B2C")
    B2C,

    @c_2("B2B")
    B2B,

    @c_2("ALL")
    ALL,

    /**
     * This constant is lowercase, so name() returns "unknown", not "UNKNOWN".
     */
    @c_2("unknown")
    unknown;
}
