/*
 * Inventory state of an order line item: status, ship and expected-delivery dates, custom
 * messages, a delivery window and a list of expected delivery dates.
 */
package com.samsung.ecom.net.ecom.api.model;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class EcomOrderLineItemInventoryStatus {


    @SerializedName("status")
    public String status;

    @SerializedName("ship_date")
    public String shipDate;

    @SerializedName("expected_delivery")
    public String expectedDelivery;

    @SerializedName("custom_stock_message")
    public String customStockMessage;

    @SerializedName("custom_message")
    public String customMessage;

    /**
     * A boxed Boolean that stays null when absent, while isWindow below is a primitive that
     * defaults to false.
     */
    @SerializedName("is_custom_message")
    public Boolean isCustomMessage;

    /**
     * The start and end dates are kept as raw strings, not parsed.
     */
    @SerializedName("start_date")
    public String startDate;

    @SerializedName("end_date")
    public String endDate;

    @SerializedName("is_window")
    public boolean isWindow;

    /**
     * Null when the JSON has no expected_delivery_dates.
     */
    @SerializedName("expected_delivery_dates")
    public List<EcomExpectedDeliveryDate> expectedDeliveryDates;

}
