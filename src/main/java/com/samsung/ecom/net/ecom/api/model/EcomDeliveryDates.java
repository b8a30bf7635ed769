package com.samsung.ecom.net.ecom.api.model;

import ra.c_2;

/**
 * Only the home-appliances entry is held. Its key contains a hyphen, so it cannot match the field
 * name directly.
 */
public class EcomDeliveryDates {

    @c_2("home-appliances")
    public EcomHADeliveryDate homeAppliances;
}
