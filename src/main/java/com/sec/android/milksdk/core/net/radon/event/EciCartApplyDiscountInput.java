/*
 * Carries the cart id for a discount request and exposes it through a getter and as a one-entry
 * parameter map under the key "cartId".
 */
package com.sec.android.milksdk.core.net.radon.event;

import com.sec.android.milksdk.core.net.ecom.event.EcbInput;

import java.util.HashMap;

public class EciCartApplyDiscountInput extends EcbInput {
    private final String cartId;

    public EciCartApplyDiscountInput(String cartId) {
        this.cartId = cartId;
    }

    public String getCartId() {
        return this.cartId;
    }

    @Override
    public HashMap<String, String> getParamMap() {
        // A new map is built on each call, and a null cart id is stored as a null value, which
        // HashMap accepts.
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("cartId", this.cartId);
        return hashMap;
    }
}
