/*
 * Carries the id of the cart whose payment options are requested, and exposes it as the single
 * cartId entry of a new parameter map built on each call.
 */
package com.sec.android.milksdk.core.net.ecom.event;

import java.util.HashMap;

public class EciCartPaymentOptionsGetInput extends EcbInput {
    final private String mCartId;

    public EciCartPaymentOptionsGetInput(String cartId) {
        mCartId = cartId;
    }

    public String getCartId() {
        return mCartId;
    }

    @Override
    public HashMap<String, String> getParamMap() {
        HashMap<String, String> paramMap = new HashMap<>();
        paramMap.put("cartId", mCartId);
        return paramMap;
    }

    @Override
    public String toString() {
        return "EciCartPaymentOptionsGetInput{" +
                "mCartId='" + mCartId + '\'' +
                '}';
    }
}
