/*
 * Holds an expiry string and a custom stock message, read from snake_case JSON keys of the same
 * names.
 */
package com.samsung.ecomm.api.krypton.model;

import com.google.gson.annotations.SerializedName;

public class KryptonProductDetailsKeyDetailEADD {
    @SerializedName("expires_at")
    public String expires_at;

    @SerializedName("edd_custom_stock_message")
    public String edd_custom_stock_message;
}
