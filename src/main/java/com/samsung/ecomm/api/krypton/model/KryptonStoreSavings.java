package com.samsung.ecomm.api.krypton.model;

import ra.c_2;

public class KryptonStoreSavings {

    @c_2("storeId")
    public String storeId;

    @c_2("totalSavings")
    public KryptonPrice totalSavings;

    /**
     * Number allows integer or decimal values. It is null when unset.
     */
    @c_2("percentageSavings")
    public Number percentageSavings;
}
