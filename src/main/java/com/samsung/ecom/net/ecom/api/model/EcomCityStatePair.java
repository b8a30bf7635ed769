package com.samsung.ecom.net.ecom.api.model;

import ra.c_2;

/**
 * City and state pair. The state field is named stateOrProvince but carries the "state" key.
 */
public class EcomCityStatePair {

    /**
     * City.
     */
    @c_2("city")
    public String city;

    /**
     * StateOrProvince
     */
    @c_2("state")
    public String stateOrProvince;

}
