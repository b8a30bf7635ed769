/*
 * Gson-mapped status of a return for one item, holding its cancellation, refund and request
 * details plus delivery orders. The JSON key return_reason_code appears here and on return line
 * items.
 */
package com.samsung.ecom.net.ecom.api.model.v4;

import com.samsung.ecom.net.ecom.api.model.EcomOrderLineItemCancellationStatus;

import java.util.Map;

import com.google.gson.annotations.SerializedName;

public class EcomReturnItems {

    @SerializedName("status")
    public String status;

    @SerializedName("internal_status")
    public String internalStatus;

    @SerializedName("return_reason_code")
    public String returnReasonCode;

    @SerializedName("cancellation")
    public EcomOrderLineItemCancellationStatus cancellationStatus;

    @SerializedName("refund")
    public EcomReturnItemRefund returnItemRefund;

    @SerializedName("request")
    public EcomReturnItemRequest returnItemRequest;

    /**
     * Gson fills this map from a JSON object, with each property name as a key.
     */
    @SerializedName("delivery_order")
    public Map<String, EcomDeliveryOrder> deliveryOrder;

}
