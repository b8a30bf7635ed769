package com.samsung.ecom.net.ecom.api.model;

import ra.c_2;

/**
 * Month and year are boxed Integers and may be null. No range is checked here.
 */
public class EcomCreditCardDate {

    @c_2("month")
    public Integer month;

    @c_2("year")
    public Integer year;
}
