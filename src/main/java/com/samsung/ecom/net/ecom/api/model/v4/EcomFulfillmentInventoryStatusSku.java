/*
 * Gson model of one SKU's inventory status for a sales channel: order and backorder permissions,
 * end-of-life state, allocation counts and net availability. Per-bucket shipping details sit in
 * quantities, and store stock sits in storeInventoryInfos.
 */
package com.samsung.ecom.net.ecom.api.model.v4;

import com.samsung.ecom.net.radon.api.model.RadonFulfillmentStoreInventoryInfo;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class EcomFulfillmentInventoryStatusSku {

    public String status;
    @SerializedName("product_type")
    public String productType;

    /**
     * Every Boolean and Integer field here is boxed and left null when its key is absent, so unbox
     * only after a null check.
     */
    @SerializedName("is_backorder_allowed")
    public Boolean isBackorderAllowed;

    @SerializedName("is_eol")
    public Boolean isEol;

    @SerializedName("custom_stock_message")
    public String customStockMessage;

    @SerializedName("is_custom_message")
    public Boolean isCustomMessage;

    @SerializedName("max_quantity_allowed")
    public Integer maxQuantityAllowed;


    @SerializedName("hard_allocated_quantity")
    public Integer hardAllocatedQuantity;

    @SerializedName("soft_allocated_quantity")
    public Integer softAllocatedQuantity;

    @SerializedName("net_available")
    public Integer netAvailable;

    @SerializedName("channel_name")
    public String channelName;

    @SerializedName("inventory_type")
    public Integer inventoryType;

    @SerializedName("channel_id")
    public Integer channel_id;

    public String sku;

    @SerializedName("is_order_allowed")
    public Boolean isOrderAllowed;

    @SerializedName("sku_type")
    public String skuType;

    @SerializedName("quantities")
    public List<EcomFulfillmentInventoryQuantity> quantities;

    @SerializedName("store_inventory_info")
    public List<RadonFulfillmentStoreInventoryInfo> storeInventoryInfos;

}
