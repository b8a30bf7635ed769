package com.samsung.ecom.net.ecom.api.model;

import ra.a_2;
import ra.c_2;

public class EcomOrderAvailableDeliveryDatesParams
{
    /**
     * Both flags are boxed and have only setters; left unset, they stay null rather than false.
     */
    @c_2("homeAppliances")
    @a_2
    private Boolean homeAppliances;

    @c_2("tv")
    @a_2
    private Boolean tv;

    public void setHomeAppliances(Boolean ha) {
        homeAppliances = ha;
    }

    public void setTv(Boolean tv) {
        this.tv = tv;
    }
}
