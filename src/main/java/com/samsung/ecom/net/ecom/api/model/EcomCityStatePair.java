/*
 * Gson model pairing a city with a state or province; the stateOrProvince field uses the JSON key
 * state.
 */
package com.samsung.ecom.net.ecom.api.model;

import com.google.gson.annotations.SerializedName;

public class EcomCityStatePair {

    /**
     * City.
     */
    @SerializedName("city")
    public String city;

    /**
     * StateOrProvince
     */
    @SerializedName("state")
    public String stateOrProvince;

}
