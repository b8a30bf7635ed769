package com.samsung.ecom.net.ecom.api.model;

import com.google.gson.annotations.SerializedName;

/**
 * IN_STOCK is the value compared against status. Being static, Gson neither reads nor writes it.
 */
public class EcomStoreInventoryInfo {
    @SerializedName("store_id")
    public String storeId;

    @SerializedName("status")
    public String status;

    @SerializedName("expected_delivery")
    public String expectedDelivery;

    /**
     * To denote that the item is available at the store for pick up
     */
    public static final String IN_STOCK = "InStock";
}
