/*
 * One store entry from a store listing, with location, contact data, coordinates, time zone and a
 * list of opening-hours items.
 */
package com.samsung.ecom.net.ecom.api.model;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class EcomStoresItem {
    @SerializedName("id")
    public String id;

    @SerializedName("name")
    public String name;

    /**
     * This key is camelCase while postal_code below is snake_case; both are mapped, so check which
     * one the source fills.
     */
    @SerializedName("zipCode")
    public String zipCode;

    @SerializedName("city")
    public String city;

    @SerializedName("state")
    public String state;

    @SerializedName("postal_code")
    public String postalCode;

    @SerializedName("phone")
    public String phone;

    /**
     * Absent coordinates read as 0.0, not null.
     */
    @SerializedName("longitude")
    public double longitude;

    @SerializedName("latitude")
    public double latitude;

    @SerializedName("display_name")
    public String displayName;

    @SerializedName("store_channel")
    public String storeChannel;

    @SerializedName("timeZoneId")
    public String timeZoneId;

    @SerializedName("address2")
    public String address2;

    @SerializedName("address")
    public String address;

    @SerializedName("hours")
    public List<EcomHoursItem> hours;
}
