/*
 * Carries the inputs for a request to return line items of an order: the order id, the return
 * payload, a guest search payload and a search token. All four are final and set once in the
 * constructor, and getters expose them unchanged.
 */
package com.sec.android.milksdk.core.net.ecom.event.v4;

import com.samsung.ecom.net.ecom.api.model.EcomGuestSearchPayload;
import com.samsung.ecom.net.ecom.api.model.v4.EcomOrderReturnLineItemPayload;
import com.sec.android.milksdk.core.net.ecom.event.EcbInput;

public class EciOrderReturnLineItemInput extends EcbInput {

    private final String mOrderId;
    private final EcomOrderReturnLineItemPayload mPayload;
    private final EcomGuestSearchPayload mGuestPayload;
    private final String mSearchToken;

    /**
     * Stores each argument as given, with no null check. The parameter named mSearchToken shadows
     * the field, so the this. prefix is what makes the assignment reach the field.
     */
    public EciOrderReturnLineItemInput(String orderId, EcomOrderReturnLineItemPayload payload, EcomGuestSearchPayload guestPayload, String mSearchToken) {
        this.mOrderId = orderId;
        this.mPayload = payload;
        this.mGuestPayload = guestPayload;
        this.mSearchToken = mSearchToken;
    }

    public EcomGuestSearchPayload getGuestPayload() {
        return mGuestPayload;
    }

    public String getOrderId() {
        return mOrderId;
    }

    public EcomOrderReturnLineItemPayload getPayload() {
        return mPayload;
    }

    public String getSearchToken() {
        return mSearchToken;
    }

    @Override
    public String toString() {
        // Prints only the order id and the return payload; the guest payload and the search token
        // never appear in the output.
        return "EciOrderCancelInput{" +
                "mOrderId='" + mOrderId +
                ", mPayload='" + mPayload + '\'' +
                '}';
    }
}
