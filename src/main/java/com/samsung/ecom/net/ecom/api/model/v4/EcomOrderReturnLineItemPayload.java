/*
 * Groups a return's line items, refund details, delivery address and return id under their
 * snake_case JSON keys.
 */
package com.samsung.ecom.net.ecom.api.model.v4;

import com.samsung.ecom.net.ecom.api.model.EcomBillingInfo;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class EcomOrderReturnLineItemPayload {

    /**
     * Both lists start null and stay null if the JSON lacks the key, so check them before
     * iterating.
     */
    @SerializedName("line_items")
    public List<EcomReturnLineItem> lineItems = null;
    @SerializedName("refund_details")
    public List<EcomRefundDetails> refundDetails = null;
    @SerializedName("return_delivery_address")
    public EcomBillingInfo returnDeliveryAddress;
    @SerializedName("return_id")
    public String returnId;
}
