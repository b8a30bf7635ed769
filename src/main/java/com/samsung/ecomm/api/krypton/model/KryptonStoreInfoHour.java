package com.samsung.ecomm.api.krypton.model;

import ra.c_2;

/**
 * Both fields read 0 when unset, so a missing time shows as 00:00, the same as midnight.
 */
public class KryptonStoreInfoHour {

    @c_2("hour")
    public int hour;

    @c_2("minute")
    public int minute;

}
