/*
 * Request parameters for an available-delivery-dates call, filled through setters. Both flags are
 * boxed, so they stay null until set.
 */
package com.samsung.ecom.net.ecom.api.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class EcomOrderAvailableDeliveryDatesParams
{
    @SerializedName("homeAppliances")
    @Expose
    private Boolean homeAppliances;

    @SerializedName("tv")
    @Expose
    private Boolean tv;

    public void setHomeAppliances(Boolean ha) {
        homeAppliances = ha;
    }

    public void setTv(Boolean tv) {
        this.tv = tv;
    }
}
