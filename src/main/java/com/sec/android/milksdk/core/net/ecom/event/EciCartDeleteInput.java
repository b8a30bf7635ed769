/*
 * Carries only the id of the cart to delete, set once in the constructor and returned unchanged by
 * the getter and toString.
 */
package com.sec.android.milksdk.core.net.ecom.event;

public class EciCartDeleteInput extends EcbInput {
    private final String mCartId;

    public EciCartDeleteInput(String cartId) {
        mCartId = cartId;
    }

    public String getCartId() {
        return mCartId;
    }

    @Override
    public String toString() {
        return "EciCartDeleteInput{" +
                "mCartId='" + mCartId + '\'' +
                '}';
    }

}
