/*
 * Holds an order id and a line item id for a fulfillment readiness query. Both are final, set in
 * the constructor and returned unchanged. toString joins both values into one text.
 */
package com.sec.android.milksdk.core.net.ecom.event;

public class EciOrderGetFulfillmentReadinessInput extends EcbInput {
    public EciOrderGetFulfillmentReadinessInput(final String orderId, final String lineItemId) {
        mOrderId = orderId;
        mLineItemId = lineItemId;
    }

    public String getOrderId() {
        return mOrderId;
    }

    public String getLineItemId() {
        return mLineItemId;
    }

    private final String mOrderId;
    private final String mLineItemId;

    @Override
    public String toString() {
        return "EciOrderGetFulfillmentReadinessInput{" +
                "mOrderId='" + mOrderId +
                "mLineItemId='" + mLineItemId + '}';
    }
}
