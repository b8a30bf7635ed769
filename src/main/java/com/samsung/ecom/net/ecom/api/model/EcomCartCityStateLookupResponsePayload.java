package com.samsung.ecom.net.ecom.api.model;

import java.util.List;

import ra.c_2;

/**
 * One postal code can map to several city and state pairs.
 */
public class EcomCartCityStateLookupResponsePayload {
    @c_2("city_state_list")
    public List<EcomCityStatePair> cityStateList;

    @c_2("postal_code")
    public String postalCode;
}
