/*
 * Carries a cart id and a PayPal status string, both fixed at construction; getParamMap exposes
 * both, while toString shows only the cart id.
 */
package com.sec.android.milksdk.core.net.ecom.event;

import java.util.HashMap;

public class EciCartRefreshInput extends EcbInput {
    private final String mCartId;
    private final String mPaypalStatus;

    public EciCartRefreshInput(String cartId, String paypalStatus) {
        mCartId = cartId;
        mPaypalStatus = paypalStatus;
    }

    public String getCartId() {
        return mCartId;
    }

    public String getPaypalStatus() {
        return mPaypalStatus;
    }

    @Override
    public String toString() {
        return "EciCartRefreshInput{" +
                "mCartId='" + mCartId + '\'' +
                '}';
    }

    @Override
    public HashMap<String, String> getParamMap() {
        // A new map is built on each call, and either value may be stored as null.
        HashMap<String, String> paramMap = new HashMap<>();
        paramMap.put("cartId", mCartId);
        paramMap.put("paypalStatus", mPaypalStatus);
        return paramMap;
    }
}
