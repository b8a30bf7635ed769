/*
 * Carries a place-order request body and the cart id it applies to. getParamMap returns a new map
 * whose only entry is the cart id, under "cartId", so the body is kept out of the map. toString
 * prints the cart id followed by the body.
 */
package com.sec.android.milksdk.core.net.ecom.event;

import com.samsung.ecom.net.ecom.api.model.EcomPlaceOrderRequestPayload;

import java.util.HashMap;

public class EciPlaceOrderInput extends EcbInput {

    private final EcomPlaceOrderRequestPayload mBody;
    private String mCartId;

    public EciPlaceOrderInput(EcomPlaceOrderRequestPayload body, String cartId) {
        mBody = body;
        mCartId = cartId;
    }

    public EcomPlaceOrderRequestPayload getBody() {
        return mBody;
    }

    public String getCartId() {
        return mCartId;
    }

    @Override
    public HashMap<String, String> getParamMap() {
        HashMap<String, String> map = new HashMap<>();
        map.put("cartId", mCartId);
        return map;
    }

    @Override
    public String toString() {
        return "EciPlaceOrderInput{" +
                "mCartId=" + mCartId +
                "mBody=" + mBody +
                '}';
    }
}
