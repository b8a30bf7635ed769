/*
 * Country and postal code; Gson sets these private fields by reflection.
 */
package com.samsung.ecom.net.ecom.api.model;

import com.google.gson.annotations.SerializedName;

public class EcomUserAddress {
    @SerializedName("country")
    private String country;

    @SerializedName("postal_code")
    private String postalCode;
}
