/*
 * Carries an order id and an encrypted payment payload, both final. getParamMap overrides the base
 * method and returns a new map whose only entry is the order id, under "orderId". The encrypted
 * body is not placed in that map. toString prints both the id and the body.
 */
package com.sec.android.milksdk.core.net.ecom.event;

import com.samsung.ecom.net.ecom.api.model.EcomOrderPaymentEncryptedPayload;

import java.util.HashMap;

public class EciOrderPayMethodEncryptedInput extends EcbInput {

    private final String mOrderId;
    private final EcomOrderPaymentEncryptedPayload mBody;

    public EciOrderPayMethodEncryptedInput(String orderId, EcomOrderPaymentEncryptedPayload body) {
        mOrderId = orderId;
        mBody = body;
    }

    public EcomOrderPaymentEncryptedPayload getBody() {
        return mBody;
    }

    public String getOrderId() {
        return mOrderId;
    }

    @Override
    public HashMap<String, String> getParamMap() {
        HashMap<String, String> map = new HashMap<>();
        map.put("orderId", mOrderId);
        return map;
    }

    @Override
    public String toString() {
        return "EciCartPayMethodEncryptedInput{" +
                "mOrderId='" + mOrderId + '\'' +
                ", mBody=" + mBody +
                '}';
    }
}
