/*
 * Holds an order id and a line item id for carrier activation. Both are final and set once in the
 * constructor. The fields are declared below the methods that read them, which Java allows.
 * toString prints both values.
 */
package com.sec.android.milksdk.core.net.ecom.event;

public class EciOrderCarrierActivateInput extends EcbInput {

    public EciOrderCarrierActivateInput(final String orderId, final String lineItemId) {
        mLineItemId = lineItemId;
        mOrderId = orderId;
    }

    public String getOrderId() {
        return mOrderId;
    }

    public String getLineItemId() {
        return mLineItemId;
    }

    private final String mLineItemId;
    private final String mOrderId;

    @Override
    public String toString() {
        return "EciOrderCarrierActivateInput{" +
                "mOrderId='" + mOrderId + '\'' +
                ",mLineItemId='" + mLineItemId + '}';
    }
}
