/*
 * Carries one line item's promised delivery date from the promise_delivery_date key; it stays null
 * when that key is absent.
 */
package com.samsung.ecom.net.ecom.api.model.v4;

import com.samsung.ecom.net.ecom.api.model.EcomPromiseDeliveryDate;

import com.google.gson.annotations.SerializedName;

public class EcomOrderLineItemFulfillmentStatus {
    @SerializedName("promise_delivery_date")
    public EcomPromiseDeliveryDate promiseDeliveryDate;
}
