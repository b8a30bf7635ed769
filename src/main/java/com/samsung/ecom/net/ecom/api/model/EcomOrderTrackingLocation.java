/*
 * Gson-mapped location of a tracking event: city, country and country code, state code and
 * location type, all as strings.
 */
package com.samsung.ecom.net.ecom.api.model;

import com.google.gson.annotations.SerializedName;

public class EcomOrderTrackingLocation {
    @SerializedName("city")
    public String city;

    @SerializedName("country")
    public String country;

    @SerializedName("country_code")
    public String countryCode;

    @SerializedName("state_code")
    public String stateCode;

    @SerializedName("location_type")
    public String locationType;
}
