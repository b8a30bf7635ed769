package com.samsung.ecom.net.ecom.api.model;

import ra.c_2;

/**
 * Opening hours for a date, kept as private text with no accessors declared in this class.
 */
public class EcomHoursItem {
    @c_2("date")
    private String date;

    @c_2("open")
    private String open;

    @c_2("close")
    private String close;
}
