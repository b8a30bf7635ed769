/*
 * Gson model of a return-to-customer result: ids for the offer, order, PO, device and tenant, a
 * status and SKU, plus the request, valuation, label, receipt, notification, external, device and
 * estimated-discount sub-objects.
 */
package com.samsung.ecom.net.ecom.api.model;

import com.google.gson.annotations.SerializedName;

public class EcomReturnToCustomerResultPayload {

    /**
     * "RTCRequested" and "Received" use capitalised keys, unlike the snake_case rest, and Gson
     * matches keys case-sensitively.
     */
    @SerializedName("RTCRequested")
    public EcomRTCRequested rtcRequested;

    @SerializedName("offer_id")
    public String offerId;

    @SerializedName("order_id")
    public String orderId;

    @SerializedName("po_id")
    public String poId;

    /**
     * Primitive boolean: false when the key is missing.
     */
    @SerializedName("delayed_gratification")
    public boolean delayedGratification;

    @SerializedName("id")
    public String id;

    @SerializedName("status")
    public String status;

    @SerializedName("device_id")
    public String deviceId;

    @SerializedName("sku")
    public String sku;

    @SerializedName("valuation")
    public EcomRTCValuation valuation;

    @SerializedName("label")
    public EcomRTCLabel label;

    @SerializedName("Received")
    public EcomRTCReceived received;

    @SerializedName("notification_attributes")
    public EcomRTCNotificationAttributes notificationAttributes;

    @SerializedName("external_attributes")
    public EcomRTCExternalAttributes externalAttributes;

    @SerializedName("device_info")
    public EcomRTCDeviceInfo deviceInfo;

    @SerializedName("estimated_discount")
    public EcomRTCEstimatedDiscount estimatedDiscount;

    @SerializedName("tenant_id")
    public String tenantId;
}
