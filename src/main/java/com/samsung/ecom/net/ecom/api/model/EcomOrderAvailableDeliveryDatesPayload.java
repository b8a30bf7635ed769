/*
 * Payload for available delivery dates, with boxed flags for home appliances, TV and time slots,
 * accessed through setters and two getters.
 */
package com.samsung.ecom.net.ecom.api.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class EcomOrderAvailableDeliveryDatesPayload
{
    @SerializedName("homeAppliances")
    @Expose
    private Boolean homeAppliances;

    @SerializedName("tv")
    @Expose
    private Boolean tv;

    /**
     * timeSlots has a setter but no getter.
     */
    @SerializedName("timeSlots")
    @Expose
    private Boolean timeSlots;

    /**
     * Returns the boxed value, which is null unless set, so unboxing it into a boolean would
     * throw.
     */
    public Boolean isHa() {
        return homeAppliances;
    }

    public Boolean isTv() {
        return tv;
    }
    public void setHomeAppliances(Boolean ha) {
        homeAppliances = ha;
    }

    public void setTimeSlots(Boolean slots) {
        timeSlots = slots;
    }

    public void setTv(Boolean isTv) {
        tv = isTv;
    }
}
