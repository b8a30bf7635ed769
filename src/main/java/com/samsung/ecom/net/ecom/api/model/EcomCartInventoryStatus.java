/*
 * Inventory and delivery status for a cart line item, read from JSON by Gson. It combines
 * availability, shipping and delivery dates, each an unparsed string often paired with a _local
 * variant, with stock flags, custom messages and per-store data.
 */
package com.samsung.ecom.net.ecom.api.model;

import java.util.HashMap;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class EcomCartInventoryStatus {

    @SerializedName("availability_custom_stock_message")
    public String availabilityCustomStockMessage;

    /**
     * Private fields are still filled by Gson, which sets fields by reflection whatever their
     * access.
     */
    @SerializedName(value = "availability_date")
    private String availabilityDate;

    @SerializedName("availability_date_local")
    private String availabilityDateLocal;

    @SerializedName("available_quantity")
    public Integer availableQuantity;

    @SerializedName("custom_stock_message")
    public String customStockMessage;

    @SerializedName("delivery_method")
    private String deliveryMethod;

    /**
     * Raw map keyed by delivery-method string, unlike the fixed slots of EcomCartDeliveryOptions,
     * so every key the server sends is kept.
     */
    @SerializedName("delivery_options")
    public HashMap<String, EcomCartDelivery> deliveryOptions;

    @SerializedName("earliest_delivery_date")
    public String eDD;

    @SerializedName("earliest_delivery_date_local")
    public String eDDLocal;

    @SerializedName("earliest_shipment_date")
    public String earliestShipmentDate;

    @SerializedName("edd_custom_stock_message")
    public String eddMsg;

    @SerializedName("esd_custom_stock_message")
    public String esdMsg;

    @SerializedName("expected_delivery")
    public String expectedDelivery;

    @SerializedName("expected_delivery_dates")
    public List<EcomExpectedDeliveryDate> expectedDeliveryDates;

    @SerializedName("expected_delivery_local")
    private String expectedDeliveryLocal;

    @SerializedName("expected_in_stock_date")
    public String expectedInStockDate;

    @SerializedName("expires_at")
    public String expiresAt;

    /**
     * Primitive flags read as false when their key is missing, whereas isCustomMessage, a Boolean,
     * stays null, so absent and false can be told apart.
     */
    @SerializedName("is_allow_backorders")
    public boolean isAllowBackorders;

    @SerializedName("is_available_quantity_estimated")
    public boolean isAvailableQuantityEstimated;

    @SerializedName("is_custom_message")
    public Boolean isCustomMessage;

    @SerializedName("is_requested_quantity_available")
    public boolean isRequestedQuantityAvailable;

    @SerializedName("is_status_estimated")
    public boolean isStatusEstimated;

    @SerializedName("order_by")
    public String orderBy;

    @SerializedName("order_by_local")
    public String orderByLocal;

    @SerializedName("release_date")
    public String releaseDate;

    @SerializedName("send_date")
    public String sendDate;

    @SerializedName("ship_date")
    public String shipDate;

    @SerializedName("shipment_receive_date")
    public String shipmentReceiveData;

    @SerializedName("status")
    public String status;

    /**
     * Primitive int, so a missing store_id reads as 0.
     */
    @SerializedName("store_id")
    private int storeId;

    @SerializedName("stores")
    public List<EcomStoresItem> stores;
}
