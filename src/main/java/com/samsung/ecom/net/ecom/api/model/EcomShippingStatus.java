/*
 * Gson model of shipment tracking data. Every value, including quantity and delivery date, is kept
 * as unparsed text, so callers must parse the quantity or date themselves.
 */
package com.samsung.ecom.net.ecom.api.model;

import com.google.gson.annotations.SerializedName;

public class EcomShippingStatus {

    @SerializedName("delivery_date")
    public String deliveryDate;

    @SerializedName("fulfillment_carrier_id")
    public String fulfillmentCarrierId;

    @SerializedName("fulfillment_shipping_method_name")
    public String fulfillmentShippingMethodName;

    @SerializedName("quantity")
    public String quantity;

    @SerializedName("tracking_number")
    public String trackingNumber;

    @SerializedName("tracking_url")
    public String trackingUrl;
}
