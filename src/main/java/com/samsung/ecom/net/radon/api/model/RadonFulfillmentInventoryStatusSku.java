/*
 * Gson-bound model of one sku's entry in an inventory status response; SerializedName maps
 * snake_case JSON keys onto camelCase fields, while unannotated fields such as sku and status map
 * by their own names. Its storeInventoryInfos list is what
 * RadonFulfillmentInventoryStatusResultPayload reads to find the store ids that stock this sku.
 */
package com.samsung.ecom.net.radon.api.model;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class RadonFulfillmentInventoryStatusSku {

    public String sku;

    @SerializedName("is_managed_inventory")
    public Boolean isManagedInventory;

    @SerializedName("product_type")
    public String productType;

    @SerializedName("is_backorder_allowed")
    public Boolean isBackorderAllowed;

    public String status;

    @SerializedName("net_available")
    public Integer netAvailable;

    /**
     * Entries may be null or carry an empty store id, and the result payload skips both kinds when
     * it collects store ids.
     */
    @SerializedName("store_inventory_info")
    public List<RadonFulfillmentStoreInventoryInfo> storeInventoryInfos;

    @SerializedName("is_order_allowed")
    public Boolean isOrderAllowed;

    @SerializedName("custom_stock_message")
    public String customStockMessage;

    @SerializedName("is_custom_message")
    public Boolean isCustomMessage;

    @SerializedName("ship_date")
    public String shipDate;

	@SerializedName("inventory_type")
	public Integer inventoryType;

	@SerializedName("expected_delivery_dates")
	public RadonFulfillmentExpectedDeliveryDates expectedDeliveryTypes;

	@SerializedName("sku_type")
	public String skuType;

    @SerializedName("fincar_ship_date")
    public String fincarShipDate;

    @SerializedName("fincar_custom_stock_message")
    public String fincarCustomStockMessage;

    public String getSku() {
        return sku;
    }

}
