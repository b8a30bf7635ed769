/*
 * Holds an order id and an external reference id for an order cancel request. Both are final, set
 * once in the constructor and returned as given.
 */
package com.sec.android.milksdk.core.net.ecom.event;

public class EciOrderCancelInput extends EcbInput {

    private final String mOrderId;
    private final String mExtRefId;

    public EciOrderCancelInput(String orderId, String extRefId) {
        mOrderId = orderId;
        mExtRefId = extRefId;
    }

    public String getExtRefId() {
        return mExtRefId;
    }

    public String getOrderId() {
        return mOrderId;
    }

    @Override
    public String toString() {
        return "EciOrderCancelInput{" + "mOrderId='" + mOrderId + "mExtRefId='" + mExtRefId + "}";
    }
}
