/*
 * Carries a return-discount request payload, an order id and an EcomApiVersion. The payload and
 * order id are final; the version field is not, though no method here reassigns it.
 */
package com.sec.android.milksdk.core.net.ecom.event.v4;

import com.samsung.ecom.net.ecom.api.model.v4.EcomOrderReturnDiscountRequestPayload;
import com.sec.android.milksdk.core.net.ecom.event.EcbInput;
import sc.EcomApiVersion;

public class EciOrderReturnDiscountApplyInput extends EcbInput {

    private final EcomOrderReturnDiscountRequestPayload input;
    private final String orderId;
    private EcomApiVersion mEcomAPIVersion;

    /**
     * The payload comes first and the order id second, the reverse of the payback input's
     * constructor.
     */
    public EciOrderReturnDiscountApplyInput(EcomOrderReturnDiscountRequestPayload input, String orderId, EcomApiVersion ecomApiVersion) {
        this.input = input;
        this.orderId = orderId;
        this.mEcomAPIVersion = ecomApiVersion;
    }

    public EcomApiVersion getEcomAPIVersion() {
        return mEcomAPIVersion;
    }

    public EcomOrderReturnDiscountRequestPayload getInput() {
        return input;
    }

    public String getOrderId() {
        return orderId;
    }

    /**
     * Only the payload appears in the text; the order id and version are omitted. A null payload
     * prints as "null" through concatenation.
     */
    @Override
    public String toString() {
        return "EciOrderReturnDiscountApplyInput{" +
                "input=" + input +
                '}';
    }
}
