package com.samsung.ecomm.api.krypton.model;

import ra.c_2;

/**
 * Either open or close may be null.
 */
public class KryptonStoreInfoDay {

    @c_2("open")
    public KryptonStoreInfoHour open;

    @c_2("close")
    public KryptonStoreInfoHour close;

}
