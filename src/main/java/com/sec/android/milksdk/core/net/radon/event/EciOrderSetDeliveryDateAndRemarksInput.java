/*
 * Order-level variant of the cart delivery-date-and-remarks input: same payload type, keyed by
 * order id instead of cart id, plus an API version. Each getter returns the stored reference.
 */
package com.sec.android.milksdk.core.net.radon.event;

import com.samsung.ecom.net.radon.api.model.RadonSetDeliveryDateAndRemarksParamsPayload;
import com.sec.android.milksdk.core.net.radon.event.common.RdbInput;

import sc.EcomApiVersion;

public class EciOrderSetDeliveryDateAndRemarksInput extends RdbInput {
    private final EcomApiVersion apiVersion;
    /**
     * This field is not final but is only written in the constructor.
     */
    private RadonSetDeliveryDateAndRemarksParamsPayload body;
    private final String orderId;

    public EciOrderSetDeliveryDateAndRemarksInput(String orderId, RadonSetDeliveryDateAndRemarksParamsPayload body, EcomApiVersion apiVersion) {
        this.orderId = orderId;
        this.body = body;
        this.apiVersion = apiVersion;
    }

    public EcomApiVersion getApiVersion() {
        return this.apiVersion;
    }

    public RadonSetDeliveryDateAndRemarksParamsPayload getBody() {
        return this.body;
    }

    public String getOrderId() {
        return this.orderId;
    }
}
