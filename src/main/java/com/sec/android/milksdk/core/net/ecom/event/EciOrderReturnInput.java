/*
 * Holds an order id, a return payload and a guest search payload for an order return. All three
 * are final and set once in the constructor. The payload and searchPayload parameters become
 * returnPayload and guestSearchPayload. Nothing is overridden, so toString and getParamMap come
 * from the base class.
 */
package com.sec.android.milksdk.core.net.ecom.event;

import com.samsung.ecom.net.ecom.api.model.EcomGuestSearchPayload;
import com.samsung.ecom.net.ecom.api.model.EcomOrderReturnPayload;

public class EciOrderReturnInput extends EcbInput {

    private final String orderId;
    private final EcomOrderReturnPayload returnPayload;
    private final EcomGuestSearchPayload guestSearchPayload;

    public EciOrderReturnInput(String orderId, EcomOrderReturnPayload payload, EcomGuestSearchPayload searchPayload) {
        this.orderId = orderId;
        this.returnPayload = payload;
        this.guestSearchPayload = searchPayload;
    }

    public EcomGuestSearchPayload getGuestSearchPayload() {
        return guestSearchPayload;
    }

    public String getOrderId() {
        return orderId;
    }

    public EcomOrderReturnPayload getReturnPayload() {
        return returnPayload;
    }
}
