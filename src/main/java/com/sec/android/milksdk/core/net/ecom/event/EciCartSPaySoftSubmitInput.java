/*
 * Carries the id of a cart for a soft submit, and exposes it as the single cartId entry of a new
 * parameter map built on each call.
 */
package com.sec.android.milksdk.core.net.ecom.event;

import java.util.HashMap;

public class EciCartSPaySoftSubmitInput extends EcbInput {
    private final String mCartId;

    public EciCartSPaySoftSubmitInput(String cartId) {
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
        return "EciCartSPaySoftSubmitInput{" +
                "mCartId='" + mCartId + '\'' +
                '}';
    }
}
