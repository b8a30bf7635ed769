/*
 * Carries only the id of the cart to be cloned, set once in the constructor and read back by the
 * getter and toString.
 */
package com.sec.android.milksdk.core.net.ecom.event;

public class EciCartClone extends EcbInput {
    private final String mCartId;

    public EciCartClone(String cartId) {
        mCartId = cartId;
    }

    public String getCartId() {
        return mCartId;
    }

    @Override
    public String toString() {
        return "EciCartClone{" +
                ", mCartId='" + mCartId + '\'' +
                '}';
    }

}
