package com.samsung.ecom.net.ecom.api.model;

import ra.a_2;
import ra.c_2;

public class EcomOrderAvailableDeliveryDatesPayload
{
    @c_2("homeAppliances")
    @a_2
    private Boolean homeAppliances;

    @c_2("tv")
    @a_2
    private Boolean tv;

    @c_2("timeSlots")
    @a_2
    private Boolean timeSlots;

    /**
     * Returns the boxed value, which is null if never set, so unboxing it directly throws
     * NullPointerException.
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

    /**
     * timeSlots can be set but has no getter in this class.
     */
    public void setTimeSlots(Boolean slots) {
        timeSlots = slots;
    }

    public void setTv(Boolean isTv) {
        tv = isTv;
    }
}
