package com.samsung.ecomm.api.krypton.model;

import ra.c_2;

/**
 * The nested address and hours objects may be null.
 */
public class KryptonStoreInfo {

    @c_2("store_id")
    public String storeId;

    @c_2("store_name")
    public String storeName;

    @c_2("store_channel")
    public String storeChannel;

    /**
     * The address fields have package access only.
     */
    @c_2("store_address")
    public KryptonStoreAddressInfo storeAddressInfo;

    @c_2("store_hours")
    public KryptonStoreHours storeHours;

}
