/*
 * Holds a purchase-flow payload as the body of a request. The field is final, so the body
 * reference cannot be reassigned after construction.
 */
package com.sec.android.milksdk.core.net.ecom.event;

import com.samsung.ecom.net.ecom.api.model.EcomPurchaseFlowPayload;

public class EciSupFlowCreateInput extends EcbInput {
    private final EcomPurchaseFlowPayload mBody;

    public EciSupFlowCreateInput(EcomPurchaseFlowPayload body) {
        mBody = body;
    }

    public EcomPurchaseFlowPayload getBody() {
        return mBody;
    }

    @Override
    public String toString() {
        return "EciSupFlowCreateInput {" +
                ", mBody=" + mBody +
                '}';
    }
}
