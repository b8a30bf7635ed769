/*
 * Bundles what a line-item cancel needs: an order id, a cancel payload, a guest search payload and
 * an API version. The getters return each value as it was passed to the constructor. toString
 * calls toString on the cancel payload, so a null payload makes it throw NullPointerException.
 */
package com.sec.android.milksdk.core.net.ecom.event;

import com.samsung.ecom.net.ecom.api.model.EcomGuestSearchPayload;
import com.samsung.ecom.net.ecom.api.model.EcomOrderCancelPayload;

import sc.EcomApiVersion;

public class EciOrderCancelLineItemInput extends EcbInput {

    private final String mOrderId;
    private final EcomOrderCancelPayload mInput;
    private final EcomGuestSearchPayload mGuestInput;
    private EcomApiVersion mEcomAPIVersion;

    public EciOrderCancelLineItemInput(String cartId, EcomOrderCancelPayload input, EcomGuestSearchPayload guestInput, EcomApiVersion ecomAPIVersion) {
        // The constructor's cartId parameter is the value that getOrderId later returns.
        mOrderId = cartId;
        mInput = input;
        mGuestInput = guestInput;
        mEcomAPIVersion = ecomAPIVersion;
    }

    public EcomApiVersion getEcomAPIVersion() {
        return mEcomAPIVersion;
    }

    public EcomGuestSearchPayload getGuestInput() {
        return mGuestInput;
    }

    public EcomOrderCancelPayload getInput() {
        return mInput;
    }

    public String getOrderId() {
        return mOrderId;
    }

    @Override
    public String toString() {
        // Only the order id and the cancel payload appear here; the guest data and the version are
        // left out.
        return "EciOrderCancelInput{" + "mOrderId='" + mOrderId
                + "mInput='" + mInput.toString() + "}";
    }
}
