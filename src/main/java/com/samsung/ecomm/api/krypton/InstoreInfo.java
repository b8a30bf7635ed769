/*
 * Gson model for one in-store location, with its id, store name, ship-to id and nested
 * InstoreAddress.
 */
package com.samsung.ecomm.api.krypton;

import com.google.gson.annotations.SerializedName;

/**
 * Model object for InstoreAPI
 */
public class InstoreInfo {

    @SerializedName("instore_id")
    public String id;
    
    @SerializedName("store_name")
    public String storeName;
    
    @SerializedName("ship_to_id")
    public String shipToId;
    
    @SerializedName("instore_addr")
    public InstoreAddress address;
}
