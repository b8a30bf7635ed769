/*
 * Gson request body pairing a delivery group id with a delivery SKU. It is built either through
 * newInstance or through the empty constructor followed by field assignment.
 */
package com.samsung.ecom.net.ecom.api.model.v4;

import com.google.gson.annotations.SerializedName;

public class EcomDeliveryModesRequestPayload {

    public EcomDeliveryModesRequestPayload() {
    }

    /**
     * Sets both fields exactly as given, nulls included, without checks.
     */
    public static EcomDeliveryModesRequestPayload newInstance(String deliveryGroupId,
                                                              String deliverySku) {

        EcomDeliveryModesRequestPayload payload = new EcomDeliveryModesRequestPayload();
        payload.deliveryGroupId = deliveryGroupId;
        payload.deliverySku = deliverySku;
        return payload;

    }

    @SerializedName("delivery_group_id")
    public String deliveryGroupId;

    @SerializedName("delivery_sku")
    public String deliverySku;

    /**
     * Uses the runtime class's simple name, so a subclass prints its own name.
     */
    @Override
    public String toString() {
        return getClass().getSimpleName() +
                "{" +
                "deliveryGroupId='" + deliveryGroupId + '\'' +
                ", deliverySku='" + deliverySku + '\'' +
                '}';
    }
}
