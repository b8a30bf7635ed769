/*
 * Holds an exchange id and a return-to-customer payload, set in the constructor and returned
 * unchanged by the two getters. No other behavior is added.
 */
package com.sec.android.milksdk.core.net.ecom.event;

import com.samsung.ecom.net.ecom.api.model.EcomReturnToCustomerPayload;

public class EciReturnToCustomerInput extends EcbInput {
    private String exchangeId;
    private EcomReturnToCustomerPayload payload;

    public EciReturnToCustomerInput(String exchangeId, EcomReturnToCustomerPayload payload) {
        this.exchangeId = exchangeId;
        this.payload = payload;
    }

    public String getExchangeId() {
        return exchangeId;
    }

    public EcomReturnToCustomerPayload getPayload() {
        return payload;
    }
}
