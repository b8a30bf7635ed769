package com.samsung.ecom.net.ecom.api.model;

import com.samsung.ecom.net.util.retro.gson.Optional;
import com.samsung.ecom.net.util.retro.gson.OptionalAttribute;

import ra.c_2;

/**
 * Every field is marked Optional, and the annotation values are capitalised. Codes and names for
 * state and country are kept separately.
 */
public class EcomInstoreStoreAddress implements OptionalAttribute {

    @Optional
    @c_2("AddressLine1")
    public String addressLine1;

    @Optional
    @c_2("AddressLine2")
    public String addressLine2;

    @Optional
    @c_2("City")
    public String city;

    @Optional
    @c_2("Zip")
    public String zip;

    @Optional
    @c_2("StateName")
    public String stateName;

    @Optional
    @c_2("StateCode")
    public String stateCode;

    @Optional
    @c_2("CountryName")
    public String countryName;

    @Optional
    @c_2("CountryCode")
    public String countryCode;
}
