/*
 * Pairs a cart id with an encrypted payment payload that carries a type, both fixed in the
 * constructor; unlike its neighbours, the class does not override toString.
 */
package com.sec.android.milksdk.core.net.ecom.event;

import com.samsung.ecom.net.ecom.api.model.EcomCartPaymentEncryptedPayloadWithType;

public class EciCartPayMethodEncryptedWithTypeInput extends EcbInput {

    private final String mCartId;
    private final EcomCartPaymentEncryptedPayloadWithType mBody;

    public EciCartPayMethodEncryptedWithTypeInput(String cartId, EcomCartPaymentEncryptedPayloadWithType cartGuestPayment) {
        mCartId = cartId;
        mBody = cartGuestPayment;
    }

    public EcomCartPaymentEncryptedPayloadWithType getBody() {
        return mBody;
    }

    public String getCartId() {
        return mCartId;
    }
}
