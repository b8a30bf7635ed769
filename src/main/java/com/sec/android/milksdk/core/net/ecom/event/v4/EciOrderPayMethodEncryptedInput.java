/*
 * Holds an order id, an encrypted payment payload and a payment step, all final. The order id and
 * step are also placed in getParamMap, while the payload is reached only through getBody.
 */
package com.sec.android.milksdk.core.net.ecom.event.v4;

import com.samsung.ecom.net.ecom.api.model.v4.EcomApiPaymentEncryptedPayload;
import com.sec.android.milksdk.core.net.ecom.event.EcbInput;

import java.util.HashMap;

public class EciOrderPayMethodEncryptedInput extends EcbInput {
    private final String mOrderId;
    private final EcomApiPaymentEncryptedPayload mBody;
    private final String paymentStep;

    public EciOrderPayMethodEncryptedInput(String orderId, EcomApiPaymentEncryptedPayload body, String paymentStep) {
        mOrderId = orderId;
        mBody = body;
        this.paymentStep = paymentStep;
    }

    public EcomApiPaymentEncryptedPayload getBody() {
        return mBody;
    }

    public String getOrderId() {
        return mOrderId;
    }

    /**
     * Both keys are always written, even when a value is null, since HashMap accepts null values.
     * The body is not part of the map.
     */
    @Override
    public HashMap<String, String> getParamMap() {
        HashMap<String, String> map = new HashMap<>();
        map.put("orderId", mOrderId);
        map.put("paymentStep", paymentStep);
        return map;
    }

    public String getPaymentStep() {
        return paymentStep;
    }

    /**
     * The text includes the order id and body but leaves out the payment step.
     */
    @Override
    public String toString() {
        return "EciCartPayMethodEncryptedInput{" +
                "mOrderId='" + mOrderId + '\'' +
                ", mBody=" + mBody +
                '}';
    }
}
