/*
 * Gson holder for one inventory quantity bucket of a SKU: its status, quantity, ship messages and
 * dates, and expected delivery dates. The fincar-prefixed fields repeat the ship message, ship
 * date and custom stock text for the fincar and fincar-child cases.
 */
package com.samsung.ecom.net.ecom.api.model.v4;

import com.samsung.ecom.net.radon.api.model.RadonFulfillmentExpectedDeliveryDates;

import com.google.gson.annotations.SerializedName;

public class EcomFulfillmentInventoryQuantity {

    public String status;

    @SerializedName("ship_message")
    public String shipMsg;

    @SerializedName("ship_date")
    public String shipDate;

    @SerializedName("expected_delivery_dates")
    public RadonFulfillmentExpectedDeliveryDates expectedDeliveryTypes;

    @SerializedName("fincar_child_ship_message")
    public String fincarChildShipMsg;

    @SerializedName("fincar_child_ship_date")
    public String fincarChildShipDate;

    @SerializedName("fincar_child_custom_stock_message")
    public String fincarChildCustomStockMessage;

    @SerializedName("fincar_ship_message")
    public String fincarShipMsg;

    @SerializedName("fincar_ship_date")
    public String fincarShipDate;

    @SerializedName("fincar_custom_stock_message")
    public String fincarCustomStockMessage;

    /**
     * A primitive, so it reads 0 when the key is missing.
     */
    public int quantity;

    @SerializedName("custom_stock_message")
    public String customStockMessage;

    /**
     * Boxed, so null marks an absent key, distinct from false.
     */
    @SerializedName("is_forecast_enabled")
    public Boolean isForecastEnabled;

}
