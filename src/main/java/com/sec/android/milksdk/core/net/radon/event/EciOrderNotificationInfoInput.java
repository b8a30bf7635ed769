/*
 * Carries an order id, a notification info payload and an API version for an order notification
 * request. Each value is final and is returned unchanged by its getter.
 */
package com.sec.android.milksdk.core.net.radon.event;

import com.samsung.ecom.net.ecom.api.model.v4.EcomNotificationInfo;
import com.sec.android.milksdk.core.net.radon.event.common.RdbInput;

import sc.EcomApiVersion;

public class EciOrderNotificationInfoInput extends RdbInput {
    private final EcomApiVersion apiVersion;
    private final String orderId;
    private final EcomNotificationInfo payload;

    /**
     * Uses the same argument order as the other order inputs: id, then payload, then version.
     */
    public EciOrderNotificationInfoInput(String orderId, EcomNotificationInfo payload, EcomApiVersion apiVersion) {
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

    public EcomNotificationInfo getPayload() {
        return this.payload;
    }
}
