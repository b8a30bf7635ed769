/*
 * Holds an order id, a refund summary payload and an API version for a return refund summary
 * request. None of the fields are final. Nothing in the class assigns them after the constructor,
 * so the getters always return the values it was given.
 */
package com.sec.android.milksdk.core.net.ecom.event;

import com.samsung.ecom.net.ecom.api.model.EcomOrderReturnRefundSummaryPayload;

import sc.EcomApiVersion;

public class EciOrderReturnRefundSummaryInput extends EcbInput {

    private String orderId;
    private EcomOrderReturnRefundSummaryPayload payload;
    private EcomApiVersion ecomAPIVersion;

    public EciOrderReturnRefundSummaryInput(String orderId, EcomOrderReturnRefundSummaryPayload payload, EcomApiVersion ecomAPIVersion) {
        this.orderId = orderId;
        this.payload = payload;
        this.ecomAPIVersion = ecomAPIVersion;
    }

    public EcomApiVersion getEcomApiVersion() {
        return ecomAPIVersion;
    }

    public String getOrderId() {
        return orderId;
    }

    public EcomOrderReturnRefundSummaryPayload getPayload() {
        return payload;
    }
}
