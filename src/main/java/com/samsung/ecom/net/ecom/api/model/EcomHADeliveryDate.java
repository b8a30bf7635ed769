/*
 * Holds the delivery start date as the raw start_date string.
 */
package com.samsung.ecom.net.ecom.api.model;

import com.google.gson.annotations.SerializedName;

public class EcomHADeliveryDate {

    @SerializedName("start_date")
    public String startDate;
}
