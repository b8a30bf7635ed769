/*
 * Location lookup request with a partner, the wanted fields, coordinates and a timezone.
 */
package com.samsung.ecom.net.ecom.api.model;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class EcomUserLocationRequestPayload {

    @SerializedName("partner")
    public String partner;

    /**
     * Raw List, so Gson writes each element by its runtime type.
     */
    @SerializedName("fields")
    public List fields;

    @SerializedName("latitude")
    public double latitude;

    @SerializedName("longitude")
    public double longitude;

    @SerializedName("timezone")
    public String timezone;
}
