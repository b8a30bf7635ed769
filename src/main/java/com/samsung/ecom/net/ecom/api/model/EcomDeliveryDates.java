/*
 * Holds a delivery date object under the hyphenated key home-appliances.
 */
package com.samsung.ecom.net.ecom.api.model;

import com.google.gson.annotations.SerializedName;

public class EcomDeliveryDates {

    @SerializedName("home-appliances")
    public EcomHADeliveryDate homeAppliances;
}
