/*
 * Pairs a line item id with a return-to-customer payload. The id is exposed both by its getter and
 * as the single entry of getParamMap.
 */
package com.sec.android.milksdk.core.net.ecom.event;

import com.samsung.ecom.net.radon.api.model.RadonTradeInReturnToCustomerPayload;

import java.util.HashMap;

public class EciTradeInReturnToCustomerInput extends EcbInput {

    private String lineItemId;
    private RadonTradeInReturnToCustomerPayload payload;

    public EciTradeInReturnToCustomerInput(String lineItemId, RadonTradeInReturnToCustomerPayload payload) {
        this.lineItemId = lineItemId;
        this.payload = payload;
    }

    public String getLineItemId() {
        return lineItemId;
    }

    /**
     * Builds a new map on each call with the single key "lineItemId". A null id still produces
     * that key, mapped to null, because HashMap allows null values.
     */
    @Override
    public HashMap<String, String> getParamMap() {
        HashMap<String, String> map = new HashMap<>();
        map.put("lineItemId", lineItemId);
        return map;
    }

    public RadonTradeInReturnToCustomerPayload getPayload() {
        return payload;
    }
}
