/*
 * Holds an order id, a payback-discount request payload and an EcomApiVersion. The constructor
 * takes the order id first and the version last, and the getters return each value unchanged.
 */
package com.sec.android.milksdk.core.net.ecom.event.v4;

import com.samsung.ecom.net.ecom.api.model.v4.EcomOrderPaybackDiscountRequestPayload;
import com.sec.android.milksdk.core.net.ecom.event.EcbInput;
import sc.EcomApiVersion;

public class EciOrderPaybackDiscountCalculateInput extends EcbInput {
    private EcomOrderPaybackDiscountRequestPayload mInput;
    private EcomApiVersion mEcomAPIVersion;

    private String mOrderId;


    public EciOrderPaybackDiscountCalculateInput(String orderId, EcomOrderPaybackDiscountRequestPayload input, EcomApiVersion ecomApiVersion) {
        mOrderId = orderId;
        mInput = input;
        mEcomAPIVersion = ecomApiVersion;
    }

    public EcomApiVersion getEcomAPIVersion() {
        return mEcomAPIVersion;
    }

    public EcomOrderPaybackDiscountRequestPayload getInput() {
        return mInput;
    }

    public String getOrderId() {
        return mOrderId;
    }


    /**
     * Requires mInput to be non-null, because its toString is called directly rather than through
     * string concatenation.
     */
    @Override
    public String toString() {
        return "EciOrderCancelInput{" +
                "mOrderId='" + mOrderId +
                "mInput='" + mInput.toString() + '}';
    }
}
