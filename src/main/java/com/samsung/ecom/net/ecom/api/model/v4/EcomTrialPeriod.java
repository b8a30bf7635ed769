package com.samsung.ecom.net.ecom.api.model.v4;

import ra.c_2;

/**
 * A length given as a Number value plus a free-String unit; neither is checked here.
 */
public class EcomTrialPeriod {
    @c_2("value")
    public Number value;

    @c_2("unit")
    public String unit;

}
