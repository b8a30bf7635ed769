/*
 * Pairs a cart id with a chosen-payment request payload; both are set once in the constructor and
 * read back through getters.
 */
package com.sec.android.milksdk.core.net.ecom.event;

import com.samsung.ecom.net.ecom.api.model.EcomChoosenPaymentRequestPayload;

import java.util.HashMap;

public class EciCartChoosenPaymentInput extends EcbInput {
    private EcomChoosenPaymentRequestPayload payload;
    private String mCartId;

    public EciCartChoosenPaymentInput(String cartId, EcomChoosenPaymentRequestPayload payload) {
        this.payload = payload;
        this.mCartId = cartId;
    }

    public String getCartId() {
        return mCartId;
    }

    public EcomChoosenPaymentRequestPayload getPayload() {
        return payload;
    }

    /**
     * Only the cart id becomes a parameter; the payload is left out of the map, and a null cart id
     * is stored as a null value under "cartId".
     */
    @Override
    public HashMap<String, String> getParamMap() {

        HashMap<String, String> paramMap = new HashMap<>();
        paramMap.put("cartId", mCartId);
        return paramMap;
    }
}
