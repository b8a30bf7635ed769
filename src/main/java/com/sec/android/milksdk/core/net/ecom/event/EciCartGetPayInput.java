/*
 * Carries only a cart id, final and set once in the constructor, for a pay request on that cart.
 */
package com.sec.android.milksdk.core.net.ecom.event;

public class EciCartGetPayInput extends EcbInput {
    final private String mCartId;

    public EciCartGetPayInput(String cartId) {
        mCartId = cartId;
    }

    public String getCartId() {
        return mCartId;
    }

    @Override
    public String toString() {
        return "EciCartGetPayInput{" +
                "mCartId='" + mCartId + '\'' +
                '}';
    }
}
