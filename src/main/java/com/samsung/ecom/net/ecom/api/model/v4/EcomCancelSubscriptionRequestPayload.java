/*
 * Request body for cancelling a subscription, carrying only the order id under order_id.
 */
package com.samsung.ecom.net.ecom.api.model.v4;

import com.google.gson.annotations.SerializedName;

public class EcomCancelSubscriptionRequestPayload {

    public EcomCancelSubscriptionRequestPayload() {
    }

    @SerializedName("order_id")
    public String orderId;
}
