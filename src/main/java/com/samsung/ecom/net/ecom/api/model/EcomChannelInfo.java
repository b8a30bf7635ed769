/*
 * Gson model holding only a store id, read from the store_id key.
 */
package com.samsung.ecom.net.ecom.api.model;

import com.google.gson.annotations.SerializedName;

public class EcomChannelInfo {
    @SerializedName("store_id")
    public String storeId;
}
