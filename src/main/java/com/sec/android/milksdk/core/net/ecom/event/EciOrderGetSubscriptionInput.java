/*
 * Holds an order id, a line item id and an API version for a subscription lookup, each returned as
 * given. toString lists all three fields. A version that was never supplied prints as null.
 */
package com.sec.android.milksdk.core.net.ecom.event;

import sc.EcomApiVersion;

public class EciOrderGetSubscriptionInput extends EcbInput {

    private final String mOrderId;
    private final String mLineItemId;
    private EcomApiVersion mEcomAPIVersion;

    public EciOrderGetSubscriptionInput(String orderId, String lineItemId, EcomApiVersion ecomAPIVersion) {
        mOrderId = orderId;
        mLineItemId = lineItemId;
        mEcomAPIVersion = ecomAPIVersion;
    }

    public EcomApiVersion getEcomAPIVersion() {
        return mEcomAPIVersion;
    }

    public String getLineItemId() {
        return mLineItemId;
    }

    public String getOrderId() {
        return mOrderId;
    }

    @Override
    public String toString() {
        return "EciOrderGetSubscriptionInput{" +
                "mOrderId='" + mOrderId + '\'' +
                ", mLineItemId='" + mLineItemId + '\'' +
                ", mEcomAPIVersion=" + mEcomAPIVersion +
                '}';
    }
}
