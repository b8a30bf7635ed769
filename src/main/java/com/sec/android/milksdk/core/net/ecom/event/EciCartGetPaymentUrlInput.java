/*
 * Carries the id of the cart whose payment URL is requested; the final field is set once in the
 * constructor.
 */
package com.sec.android.milksdk.core.net.ecom.event;

public class EciCartGetPaymentUrlInput extends EcbInput {
    final private String mCartId;

    public EciCartGetPaymentUrlInput(String cartId) {
        this.mCartId = cartId;
    }

    public String getCartId() {
        return mCartId;
    }

    @Override
    public String toString() {
        return "EciCartGetPaymentUrlInput{" +
                "mCartId='" + mCartId + '\'' +
                '}';
    }
}
