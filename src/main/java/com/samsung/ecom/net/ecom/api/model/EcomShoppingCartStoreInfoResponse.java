/*
 * Response that holds a list of store records and a list of inventory status records.
 */
package com.samsung.ecom.net.ecom.api.model;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class EcomShoppingCartStoreInfoResponse {
    @SerializedName("store_info")
    public List<EcomStoreInfo> storeInfo;
    @SerializedName("inventory_status")
    public List<EcomInventoryStatusInfo> inventoryStatusInfo;
}
