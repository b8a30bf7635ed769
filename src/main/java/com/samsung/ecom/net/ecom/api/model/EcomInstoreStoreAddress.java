/*
 * Store address whose eight string fields map to capitalized JSON keys. Every field carries the
 * project's Optional annotation, and the class implements OptionalAttribute.
 */
package com.samsung.ecom.net.ecom.api.model;

import com.samsung.ecom.net.util.retro.gson.Optional;
import com.samsung.ecom.net.util.retro.gson.OptionalAttribute;

import com.google.gson.annotations.SerializedName;

public class EcomInstoreStoreAddress implements OptionalAttribute {

    @Optional
    @SerializedName("AddressLine1")
    public String addressLine1;

    @Optional
    @SerializedName("AddressLine2")
    public String addressLine2;

    @Optional
    @SerializedName("City")
    public String city;

    /**
     * Zip is held as a string, so leading zeros in a postal code are kept.
     */
    @Optional
    @SerializedName("Zip")
    public String zip;

    @Optional
    @SerializedName("StateName")
    public String stateName;

    @Optional
    @SerializedName("StateCode")
    public String stateCode;

    @Optional
    @SerializedName("CountryName")
    public String countryName;

    @Optional
    @SerializedName("CountryCode")
    public String countryCode;
}
