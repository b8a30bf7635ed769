/*
 * Postal address of an in-store location, filled by Gson from the instore_addr object of
 * InstoreInfo.
 */
package com.samsung.ecomm.api.krypton;

import com.google.gson.annotations.SerializedName;

/**
 * Model object for instore API response
 */
public class InstoreAddress {

    /**
     * The keys addressline1 and addressline2 fill addressOne and addressTwo.
     */
    @SerializedName("addressline1")
    public String addressOne;

    @SerializedName("addressline2")
    public String addressTwo;

    @SerializedName("city")
    public String city;
    
    @SerializedName("state")
    public String state;

    @SerializedName("zip")
    public String zip;
    
    @SerializedName("country")
    public String country;
    
}
