package com.samsung.ecom.net.ecom.api.model;

import java.util.HashMap;
import java.util.List;

import ra.c_2;

/**
 * Availability and delivery dates are kept as strings, and most have a _local counterpart.
 */
public class EcomCartInventoryStatus {

    @c_2("availability_custom_stock_message")
    public String availabilityCustomStockMessage;

    @c_2(value = "availability_date")
    private String availabilityDate;

    @c_2("availability_date_local")
    private String availabilityDateLocal;

    /**
     * Integer, so null (no quantity) is distinct from 0. isAvailableQuantityEstimated marks
     * whether the number is an estimate.
     */
    @c_2("available_quantity")
    public Integer availableQuantity;

    @c_2("custom_stock_message")
    public String customStockMessage;

    @c_2("delivery_method")
    private String deliveryMethod;

    /**
     * A string-keyed map of the same EcomCartDelivery shape that EcomCartDeliveryOptions uses.
     */
    @c_2("delivery_options")
    public HashMap<String, EcomCartDelivery> deliveryOptions;

    @c_2("earliest_delivery_date")
    public String eDD;

    @c_2("earliest_delivery_date_local")
    public String eDDLocal;

    @c_2("earliest_shipment_date")
    public String earliestShipmentDate;

    @c_2("edd_custom_stock_message")
    public String eddMsg;

    @c_2("esd_custom_stock_message")
    public String esdMsg;

    @c_2("expected_delivery")
    public String expectedDelivery;

    @c_2("expected_delivery_dates")
    public List<EcomExpectedDeliveryDate> expectedDeliveryDates;

    @c_2("expected_delivery_local")
    private String expectedDeliveryLocal;

    @c_2("expected_in_stock_date")
    public String expectedInStockDate;

    @c_2("expires_at")
    public String expiresAt;

    /**
     * These flags are primitives, so each reads false when not set.
     */
    @c_2("is_allow_backorders")
    public boolean isAllowBackorders;

    @c_2("is_available_quantity_estimated")
    public boolean isAvailableQuantityEstimated;

    @c_2("is_custom_message")
    public Boolean isCustomMessage;

    @c_2("is_requested_quantity_available")
    public boolean isRequestedQuantityAvailable;

    @c_2("is_status_estimated")
    public boolean isStatusEstimated;

    @c_2("order_by")
    public String orderBy;

    @c_2("order_by_local")
    public String orderByLocal;

    @c_2("release_date")
    public String releaseDate;

    @c_2("send_date")
    public String sendDate;

    @c_2("ship_date")
    public String shipDate;

    @c_2("shipment_receive_date")
    public String shipmentReceiveData;

    @c_2("status")
    public String status;

    /**
     * An int, so storeId reads 0 when not set.
     */
    @c_2("store_id")
    private int storeId;

    @c_2("stores")
    public List<EcomStoresItem> stores;
}
