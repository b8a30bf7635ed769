/*
 * An input for attaching shipping info to a cart, carrying a cart id, a flow id and an
 * EcomShippingInfoPayload, all final and set once in the constructor. It does not override
 * getParamMap, and toString lists all three values.
 */
package com.sec.android.milksdk.core.net.ecom.event;

import com.samsung.ecom.net.ecom.api.model.EcomShippingInfoPayload;

public class EciCartAddShippingInput extends EcbInput {

    private final EcomShippingInfoPayload mBody;
    private final String mCartId;
    private final String mFlowId;

    public EciCartAddShippingInput(String cartId, String flowId, EcomShippingInfoPayload body) {
        mCartId = cartId;
        mBody = body;
        mFlowId = flowId;
    }

    public EcomShippingInfoPayload getBody() {
        return mBody;
    }

    public String getCartId() {
        return mCartId;
    }

    public String getFlowId() {
        return mFlowId;
    }

    @Override
    public String toString() {
        return "EciCartAddShippingInput{" +
                "mCartId='" + mCartId + '\'' +
                "mFlowId='" + mFlowId + '\'' +
                ", mBody=" + mBody +
                '}';
    }
}
