/*
 * Carries the id of the cart whose shipping data is requested; the final field is set once in the
 * constructor.
 */
package com.sec.android.milksdk.core.net.ecom.event;

public class EciCartGetShippingInput extends EcbInput {
    final private String mCartId;

    public EciCartGetShippingInput(String cartId) {
        this.mCartId = cartId;
    }

    public String getCartId() {
        return mCartId;
    }

    @Override
    public String toString() {
        return "EciCartGetShippingInput{" +
                "mCartId='" + mCartId + '\'' +
                '}';
    }
}
