/*
 * Holds a store's address and contact details as mapped by Gson, and renders the street, city,
 * state, zip and phone as one string through AddressFormatter.
 */
package com.samsung.ecom.net.ecom.api.model;

import address.AddressFormatter;

import com.google.gson.annotations.SerializedName;

public class EcomStoreAddressInfo {

    public EcomStoreAddressInfo() {

    }

    @SerializedName("city")
    public String city;

    @SerializedName("country")
    public String country;

    @SerializedName("email")
    public String email;

    @SerializedName("geo_location")
    public EcomGeoLocationInfo geoLocationInfo;

    @SerializedName("location_mall")
    public String locationMall;

    @SerializedName("phone")
    public String phone;

    @SerializedName("region")
    public String region;

    @SerializedName("state")
    public String state;

    @SerializedName("store_address1")
    public String storeAddress1;

    @SerializedName("store_address2")
    public String storeAddress2;

    @SerializedName("store_no")
    public String storeNo;

    @SerializedName("zipcode")
    public String zipcode;

    /**
     * Nests the formatter calls: state and zipcode form one piece, which city is combined with,
     * and that line is joined after the two street lines and before the phone. Country, region,
     * email, store number, mall and geo location are left out of the result.
     */
    public String getAddressString(){
        return AddressFormatter.join(this.storeAddress1, this.storeAddress2, 
            AddressFormatter.cityLine(this.city, 
            AddressFormatter.stateZip(this.state, this.zipcode)), 
            this.phone);
    }

    /**
     * Takes the fields positionally in declaration order; eleven of the twelve parameters are
     * String, so arguments passed in the wrong order still compile.
     */
    public EcomStoreAddressInfo(String city, String country, String email, EcomGeoLocationInfo geoLocationInfo, String locationMall, String phone, String region, String state, String storeAddress1, String storeAddress2, String storeNo, String zipcode) {
        this.city = city;
        this.country = country;
        this.email = email;
        this.geoLocationInfo = geoLocationInfo;
        this.locationMall = locationMall;
        this.phone = phone;
        this.region = region;
        this.state = state;
        this.storeAddress1 = storeAddress1;
        this.storeAddress2 = storeAddress2;
        this.storeNo = storeNo;
        this.zipcode = zipcode;
    }
}
