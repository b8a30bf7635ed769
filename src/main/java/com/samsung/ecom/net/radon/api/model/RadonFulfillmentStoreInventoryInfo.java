/*
 * Gson-bound availability of one sku at one store, listed under store_inventory_info in a sku
 * entry; its storeId is what the inventory status result collects to mark stores as matched.
 */
package com.samsung.ecom.net.radon.api.model;

import com.google.gson.annotations.SerializedName;

public class RadonFulfillmentStoreInventoryInfo {

    @SerializedName("store_channel")
    public String storeChannel;
    @SerializedName("store_id")
    public String storeId;
    @SerializedName("custom_stock_message")
    public String customStockMessage;
    @SerializedName("is_custom_message")
    public Boolean isCustomMessage;
    @SerializedName("is_order_allowed")
    public Boolean isOrderAllowed;
    @SerializedName("net_available")
    public Integer netAvailable;
    public String status;

	@SerializedName("expected_delivery_dates")
	public RadonFulfillmentExpectedDeliveryDates expectedDeliveryTypes;

    @SerializedName("fincar_custom_stock_message")
    public String fincarCustomStockMessage;

}
