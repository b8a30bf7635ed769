/*
 * An input pairing a cart id with an EcomCartExistingBillingRecordPayload. It does not override
 * getParamMap, so EcbInput's version applies, and toString prints both values.
 */
package com.sec.android.milksdk.core.net.ecom.event;

import com.samsung.ecom.net.ecom.api.model.EcomCartExistingBillingRecordPayload;

public class EciCartAddExistingBillingRecordInput extends EcbInput {
    /**
     * Unlike mCartId this field is not final, yet nothing in this class reassigns it after
     * construction.
     */
    private EcomCartExistingBillingRecordPayload mBody;
    private final String mCartId;

    public EciCartAddExistingBillingRecordInput(String cartId, EcomCartExistingBillingRecordPayload body) {
        mCartId = cartId;
        mBody = body;
    }

    public EcomCartExistingBillingRecordPayload getBody() {
        return mBody;
    }

    public String getCartId() {
        return mCartId;
    }

    @Override
    public String toString() {
        return "EciCartAddExistingBillingRecordInput{" +
                "mCartId='" + mCartId + '\'' +
                ", mBody=" + mBody +
                '}';
    }
}
