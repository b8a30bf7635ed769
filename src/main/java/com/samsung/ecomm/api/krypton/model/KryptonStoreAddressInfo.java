package com.samsung.ecomm.api.krypton.model;

import ra.c_2;

/**
 * Fields are package-private with no getters, so only code in this package can read them.
 */
public class KryptonStoreAddressInfo {

    @c_2("store_address1")
    String storeAddress1;

    @c_2("store_address2")
    String storeAddress2;

    @c_2("city")
    String city;

    @c_2("state")
    String state;

    @c_2("country")
    String country;

    @c_2("region")
    String region;

    @c_2("zipcode")
    String zipcode;

    @c_2("store_no")
    String storeNo;

    @c_2("location_mall")
    String locationMall;

    @c_2("phone")
    String phone;

    @c_2("email")
    String email;

    /**
     * May be null when unset.
     */
    @c_2("geo_location")
    KryptonGeoLocationInfo geoLocationInfo;

}
