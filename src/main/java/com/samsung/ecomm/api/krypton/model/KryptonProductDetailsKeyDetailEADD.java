package com.samsung.ecomm.api.krypton.model;

import ra.c_2;

/**
 * Holds one value of KryptonProductDetailsKeyDetail's eadd map; either field may be null.
 */
public class KryptonProductDetailsKeyDetailEADD {
    @c_2("expires_at")
    public String expires_at;

    @c_2("edd_custom_stock_message")
    public String edd_custom_stock_message;
}
