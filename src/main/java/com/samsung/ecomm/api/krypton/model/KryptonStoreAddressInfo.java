/*
 * Store address that Gson parses from snake_case keys, plus a nested geo location. The fields are
 * package-private with no accessors, so only code in this package reads them, while Gson's
 * reflection fills them regardless of visibility.
 */
package com.samsung.ecomm.api.krypton.model;

import com.google.gson.annotations.SerializedName;

public class KryptonStoreAddressInfo {

    @SerializedName("store_address1")
    String storeAddress1;

    @SerializedName("store_address2")
    String storeAddress2;

    @SerializedName("city")
    String city;

    @SerializedName("state")
    String state;

    @SerializedName("country")
    String country;

    @SerializedName("region")
    String region;

    @SerializedName("zipcode")
    String zipcode;

    @SerializedName("store_no")
    String storeNo;

    @SerializedName("location_mall")
    String locationMall;

    @SerializedName("phone")
    String phone;

    @SerializedName("email")
    String email;

    @SerializedName("geo_location")
    KryptonGeoLocationInfo geoLocationInfo;

}
