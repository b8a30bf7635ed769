/*
 * Replacement eligibility for an item: whether it can be replaced, how many units, from when, the
 * reasons it is disabled, and delivery orders in a Map keyed by the JSON object's property names.
 */
package com.samsung.ecom.net.ecom.api.model.v4;

import com.samsung.ecom.net.ecom.api.model.EcomOrderLineItemCancellationStatus;

import java.util.Map;

import com.google.gson.annotations.SerializedName;

public class EcomReplacementWindow {
    @SerializedName("delivery_order")
    public Map<String, EcomDeliveryOrder> deliveryOrder;
    @SerializedName("is_replaceable")
    public boolean isReplaceable;
    @SerializedName("replacement_disable_reasons")
    public EcomOrderLineItemCancellationStatus replacementDisableReasons;
    /**
     * The replaceable_quantity key arrives as a String, so parse it before doing arithmetic.
     */
    @SerializedName("replaceable_quantity")
    public String replacementQuantity;
    @SerializedName("replacement_window_start")
    public String replacementWindowStart;
}
