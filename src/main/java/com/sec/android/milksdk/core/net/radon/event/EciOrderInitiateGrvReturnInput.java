/*
 * Holds an order id and the exchange device information used to start a return on that order; both
 * are set once and never change.
 */
package com.sec.android.milksdk.core.net.radon.event;

import com.samsung.ecom.net.ecom.api.model.v4.EcomExchangeDeviceInfo2;
import com.sec.android.milksdk.core.net.radon.event.common.RdbInput;

public class EciOrderInitiateGrvReturnInput extends RdbInput {
    private final String orderId;
    /**
     * Unlike most of the order inputs here, this one carries no API version.
     */
    private final EcomExchangeDeviceInfo2 payload;

    public EciOrderInitiateGrvReturnInput(String orderId, EcomExchangeDeviceInfo2 payload) {
        this.orderId = orderId;
        this.payload = payload;
    }

    public String getOrderId() {
        return this.orderId;
    }

    public EcomExchangeDeviceInfo2 getPayload() {
        return this.payload;
    }
}
