/*
 * Gson model of one store as public fields: address, names, coordinates, image URL, time zone, ID,
 * postal code, channel, state, phone, city and a list of hours entries.
 */
package com.samsung.ecom.net.ecom.api.model.v4;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class EcomBopisStoreInfoResponse {

    @SerializedName("hours")
    public List<EcomBopisStoreInfoHoursResponse> hours;

    @SerializedName("address")
    public String address;

    @SerializedName("display_name")
    public String displayName;

    @SerializedName("name")
    public String name;

    /**
     * The Java name longtitude differs from the JSON key "longitude"; renaming the field leaves
     * the key unchanged, because the annotation fixes it.
     */
    @SerializedName("longitude")
    public String longtitude;

    @SerializedName("image_url")
    public String imageUrl;

    @SerializedName("time_zone")
    public String timeZone;

    @SerializedName("id")
    public String id;

    /**
     * Coordinates are strings, so callers must parse them before any numeric use.
     */
    @SerializedName("latitude")
    public String latitude;

    @SerializedName("postal_code")
    public String postalCode;

    @SerializedName("store_channel")
    public String storeChannel;

    @SerializedName("state")
    public String state;

    @SerializedName("phone")
    public String phone;

    @SerializedName("city")
    public String city;

}
