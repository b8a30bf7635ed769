/*
 * Immutable input for a guest order refund, pairing a refund payload with the order id it applies
 * to.
 */
package com.sec.android.milksdk.core.net.ecom.event;

import com.samsung.ecom.net.ecom.api.model.EcomOrderRefundPayload;

public class EciGuestOrderRefundInput extends EcbInput {

    private final EcomOrderRefundPayload input;
    private final String orderId;

    public EciGuestOrderRefundInput(EcomOrderRefundPayload input, String orderId){
        this.input = input;
        this.orderId = orderId;
    }

    public EcomOrderRefundPayload getInput() {
        return input;
    }

    public String getOrderId() {
        return orderId;
    }

    @Override
    public String toString() {
        // Only the payload is printed; the order id can be read through getOrderId.
        final StringBuilder sb = new StringBuilder("EciGuestOrderRefundInput{");
        sb.append("input=").append(input);
        sb.append('}');
        return sb.toString();
    }
}
