package com.samsung.ecom.net.ecom.api.model;

import ra.c_2;

/**
 * Lower-case constants whose annotation strings equal their names.
 */
public enum EcomCarrier {
    @c_2("sprint")
    sprint,

    @c_2("tmobile")
    tmobile,

    @c_2("att")
    att,

    @c_2("verizon")
    verizon
}
