package com.samsung.ecom.net.radon.api.model;

import ra.c_2;

/**
 * Address and contact fields for one store, all kept as strings, including zip code and store
 * number.
 */
public class RadonFulfillmentInventoryStoreAddress {

    @c_2("store_address1")
    public String address1;
    @c_2("store_address2")
    public String address2;
    public String city;
    public String state;
    @c_2("zipcode")
    public String zipCode;
    public String country;
    public String region;
    public String email;
    public String phone;
    @c_2("store_no")
    public String storeNumber;
    @c_2("location_mall")
    public String locationMall;
    @c_2( "geo_location" )
    public RadonFulfillmentGeoLocation geoLocation;
}
