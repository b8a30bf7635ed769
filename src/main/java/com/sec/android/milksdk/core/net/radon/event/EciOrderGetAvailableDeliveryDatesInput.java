/*
 * Bundles an order id, a delivery-dates payload and the API version for a request about one
 * order's available delivery dates. All three values are final and are returned exactly as passed
 * in.
 */
package com.sec.android.milksdk.core.net.radon.event;

import com.samsung.ecom.net.ecom.api.model.EcomOrderAvailableDeliveryDatesPayload;
import com.sec.android.milksdk.core.net.radon.event.common.RdbInput;

import sc.EcomApiVersion;

public class EciOrderGetAvailableDeliveryDatesInput extends RdbInput {
    private final EcomApiVersion apiVersion;
    private final String orderId;
    private final EcomOrderAvailableDeliveryDatesPayload payload;

    /**
     * The parameters run order id, payload, API version, which is not the order in which the
     * fields are declared.
     */
    public EciOrderGetAvailableDeliveryDatesInput(String orderId, EcomOrderAvailableDeliveryDatesPayload payload, EcomApiVersion apiVersion) {
        this.orderId = orderId;
        this.payload = payload;
        this.apiVersion = apiVersion;
    }

    public EcomApiVersion getApiVersion() {
        return this.apiVersion;
    }

    public String getOrderId() {
        return this.orderId;
    }

    public EcomOrderAvailableDeliveryDatesPayload getPayload() {
        return this.payload;
    }
}
