/*
 * Carries the id of the cart whose shipping method is requested; the final field is set once in
 * the constructor.
 */
package com.sec.android.milksdk.core.net.ecom.event;

public class EciCartGetShippingMethodInput extends EcbInput {
    final private String mCartId;

    public EciCartGetShippingMethodInput(String cartId) {
        mCartId = cartId;
    }

    public String getCartId() {
        return mCartId;
    }

    @Override
    public String toString() {
        return "EciCartGetShippingMethodInput{" +
                "mCartId='" + mCartId + '\'' +
                '}';
    }
}
