/*
 * Pairs a cart id with a prepared delivery-date-and-remarks payload for a cart update; unlike the
 * plain cart inputs, it extends RdbInput rather than EcbInput directly.
 */
package com.sec.android.milksdk.core.net.radon.event;

import com.samsung.ecom.net.radon.api.model.RadonSetDeliveryDateAndRemarksParamsPayload;
import com.sec.android.milksdk.core.net.radon.event.common.RdbInput;

public class EciCartSetDeliveryDateAndRemarksInput extends RdbInput {
    /**
     * This field is not final, but the class only writes it in the constructor.
     */
    private RadonSetDeliveryDateAndRemarksParamsPayload body;
    private final String cartId;

    public EciCartSetDeliveryDateAndRemarksInput(String cartId, RadonSetDeliveryDateAndRemarksParamsPayload body) {
        this.cartId = cartId;
        this.body = body;
    }

    public RadonSetDeliveryDateAndRemarksParamsPayload getBody() {
        return this.body;
    }

    public String getCartId() {
        return this.cartId;
    }
}
