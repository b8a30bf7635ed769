package com.samsung.ecom.net.radon.api.model;

import java.util.List;

import ra.c_2;

/**
 * Inventory status of one sku, with per-store entries in storeInventoryInfos. The Boolean and
 * Integer fields are boxed and may be null, so check them before unboxing.
 */
public class RadonFulfillmentInventoryStatusSku {

    public String sku;

    @c_2("is_managed_inventory")
    public Boolean isManagedInventory;

    @c_2("product_type")
    public String productType;

    @c_2("is_backorder_allowed")
    public Boolean isBackorderAllowed;

    public String status;

    @c_2("net_available")
    public Integer netAvailable;

    @c_2("store_inventory_info")
    public List<RadonFulfillmentStoreInventoryInfo> storeInventoryInfos;

    @c_2("is_order_allowed")
    public Boolean isOrderAllowed;

    @c_2("custom_stock_message")
    public String customStockMessage;

    @c_2("is_custom_message")
    public Boolean isCustomMessage;

    @c_2("ship_date")
    public String shipDate;

	@c_2("inventory_type")
	public Integer inventoryType;

	/**
	 * Holds the expected_delivery_dates value despite the field name.
	 */
	@c_2("expected_delivery_dates")
	public RadonFulfillmentExpectedDeliveryDates expectedDeliveryTypes;

	@c_2("sku_type")
	public String skuType;

    @c_2("fincar_ship_date")
    public String fincarShipDate;

    @c_2("fincar_custom_stock_message")
    public String fincarCustomStockMessage;

    public String getSku() {
        return sku;
    }

}
