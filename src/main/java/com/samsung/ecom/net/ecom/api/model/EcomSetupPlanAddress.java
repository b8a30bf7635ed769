/*
 * Serializable Gson model of an address. Three of its Java field names differ from their JSON
 * keys.
 */
package com.samsung.ecom.net.ecom.api.model;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class EcomSetupPlanAddress implements Serializable {

    @SerializedName("address")
    public String address;

    @SerializedName("city")
    public String city;

    /**
     * Holds the value of country_code, and zipcode below holds the value of postal_code.
     */
    @SerializedName("country_code")
    public String country;

    @SerializedName("organization")
    public String organization;

    @SerializedName("postal_code")
    public String zipcode;

    @SerializedName("state")
    public String state;
}
