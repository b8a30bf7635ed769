/*
 * Top of a store record: id, name and channel strings, with the address in KryptonStoreAddressInfo
 * and weekly hours in KryptonStoreHours.
 */
package com.samsung.ecomm.api.krypton.model;

import com.google.gson.annotations.SerializedName;

public class KryptonStoreInfo {

    @SerializedName("store_id")
    public String storeId;

    @SerializedName("store_name")
    public String storeName;

    @SerializedName("store_channel")
    public String storeChannel;

    @SerializedName("store_address")
    public KryptonStoreAddressInfo storeAddressInfo;

    @SerializedName("store_hours")
    public KryptonStoreHours storeHours;

}
