/*
 * Gson-bound postal and contact details of a store, nested under store_address in the store model;
 * annotated fields take snake_case keys, while city, state, country, region, email and phone map
 * by name.
 */
package com.samsung.ecom.net.radon.api.model;

import com.google.gson.annotations.SerializedName;

public class RadonFulfillmentInventoryStoreAddress {

    @SerializedName("store_address1")
    public String address1;
    @SerializedName("store_address2")
    public String address2;
    public String city;
    public String state;
    @SerializedName("zipcode")
    public String zipCode;
    public String country;
    public String region;
    public String email;
    public String phone;
    @SerializedName("store_no")
    public String storeNumber;
    @SerializedName("location_mall")
    public String locationMall;
    @SerializedName( "geo_location" )
    public RadonFulfillmentGeoLocation geoLocation;
}
