/*
 * Gson model for the nested data object of an iFrame message; each field reads one JSON string key
 * and stays null when that key is absent.
 */
package com.samsung.ecomm.commons.ui.fragment.model;

import com.google.gson.annotations.SerializedName;

/**
 * iFrame data.data
 */
public class EcomIFrameDataData {
    @SerializedName("zipcode")
    public String zipcode;

    @SerializedName("storeId")
    public String storeId;

    @SerializedName("store_name")
    public String storeName;
}
