/*
 * Carries only the id of the cart to fetch, set once in the constructor and read by the getter and
 * toString.
 */
package com.sec.android.milksdk.core.net.ecom.event;

public class EciCartGetInput extends EcbInput {
    private final String mCartId;

    public EciCartGetInput(String cartId) {
        mCartId = cartId;
    }

    public String getCartId() {
        return mCartId;
    }

    @Override
    public String toString() {
        return "EciCartGetInput{" +
                "mCartId='" + mCartId + '\'' +
                '}';
    }
}
