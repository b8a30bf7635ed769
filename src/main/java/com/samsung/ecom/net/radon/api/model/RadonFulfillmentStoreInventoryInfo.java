package com.samsung.ecom.net.radon.api.model;

import ra.c_2;

/**
 * Inventory status of one sku at one store. getMatchingStoresForAllSkus reads storeId from here to
 * mark stores as matched.
 */
public class RadonFulfillmentStoreInventoryInfo {

    @c_2("store_channel")
    public String storeChannel;
    @c_2("store_id")
    public String storeId;
    @c_2("custom_stock_message")
    public String customStockMessage;
    @c_2("is_custom_message")
    public Boolean isCustomMessage;
    @c_2("is_order_allowed")
    public Boolean isOrderAllowed;
    @c_2("net_available")
    public Integer netAvailable;
    public String status;

	@c_2("expected_delivery_dates")
	public RadonFulfillmentExpectedDeliveryDates expectedDeliveryTypes;

    @c_2("fincar_custom_stock_message")
    public String fincarCustomStockMessage;

}
