/*
 * Store inventory entries for one SKU, read from the store_inventory array.
 */
package com.samsung.ecom.net.ecom.api.model;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class EcomInventoryStatusInfo {
    @SerializedName("sku_id")
    public String skuId;

    @SerializedName("store_inventory")
    public List<EcomStoreInventoryInfo> storeInventoryInfo;
}
