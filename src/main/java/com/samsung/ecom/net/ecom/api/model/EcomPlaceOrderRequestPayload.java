package com.samsung.ecom.net.ecom.api.model;

import com.samsung.ecom.net.ecom.api.model.v4.AffiliateTrackingInfo;

import com.google.gson.annotations.SerializedName;

/**
 * Request payload with order details that are not part of the {@link EcomShoppingCart} model.
 */
public class EcomPlaceOrderRequestPayload {

    /**
     * Null fields are left out of the request body under Gson's default settings, which do not
     * serialize nulls.
     */
    @SerializedName("delivery_dates")
    public EcomDeliveryDates deliveryDates;

    @SerializedName("affiliate_tracking_info")
    public AffiliateTrackingInfo affiliateTrackingInfo;
}
