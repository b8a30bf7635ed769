package com.samsung.ecom.net.ecom.api.model;

import ra.c_2;

/**
 * Holds only a start date, kept as text.
 */
public class EcomHADeliveryDate {

    @c_2("start_date")
    public String startDate;
}
