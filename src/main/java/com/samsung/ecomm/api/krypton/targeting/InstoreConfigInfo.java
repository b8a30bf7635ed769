package com.samsung.ecomm.api.krypton.targeting;

import ra.c_2;

public class InstoreConfigInfo {

    /**
     * Boxed, so an absent value stays null rather than reading as false.
     */
    @c_2("instore_mode") public Boolean instoreMode;
    @c_2("instore_id") public String instoreId;

}
