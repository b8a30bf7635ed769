/*
 * Gson-mapped return eligibility of an order line: whether and how it may be returned, how many
 * units, and from when.
 */
package com.samsung.ecom.net.ecom.api.model.v4;

import com.samsung.ecom.net.ecom.api.model.EcomOrderLineItemCancellationStatus;

import java.util.Map;

import com.google.gson.annotations.SerializedName;

public class EcomReturnsWindow {

    /**
     * Primitive booleans read as false when their keys are missing, so a response without
     * is_returnable counts as not returnable.
     */
    @SerializedName("is_returnable")
    public boolean isReturnable;

    @SerializedName("is_return_shipping_label_eligible")
    public boolean isReturnShippingLableEligible;

    @SerializedName("is_partial_return_eligible")
    public boolean isPartialReturnEligible;

    @SerializedName("return_disable_reasons")
    public EcomOrderLineItemCancellationStatus returnDisableReason;

    /**
     * Number accepts integer or decimal JSON values and is null when absent.
     */
    @SerializedName("returnable_quantity")
    public Number returnableQuantity;

    @SerializedName("delivery_order")
    public Map<String, EcomDeliveryOrder> deliveryOrder;

    /**
     * Kept as the raw JSON string; no date parsing happens here.
     */
    @SerializedName("returns_window_start")
    public String returnWindowStart;

}
