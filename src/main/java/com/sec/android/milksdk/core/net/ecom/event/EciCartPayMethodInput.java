/*
 * Pairs a cart id with a cart payment payload; both are final, set once in the constructor and
 * read back through getters.
 */
package com.sec.android.milksdk.core.net.ecom.event;

import com.samsung.ecom.net.ecom.api.model.EcomCartPaymentPayload;

public class EciCartPayMethodInput extends EcbInput {

    final private String mCartId;
    final private EcomCartPaymentPayload mBody;
    public EciCartPayMethodInput(final String cartId, final EcomCartPaymentPayload body ) {
        mCartId = cartId;
        mBody = body;
    }

    public EcomCartPaymentPayload getBody() {
        return mBody;
    }

    public String getCartId() {
        return mCartId;
    }

    @Override
    public String toString() {

        // The body appears through its own toString, and a null body prints as null.
        return "EciCartPayMethodInput{" +
                "mCartId='" + mCartId + '\'' +
                ", mBody=" + mBody +
                '}';
    }
}
