/*
 * Pairs a cart id with an encrypted guest payment body; both are final, set once in the
 * constructor and read through getters.
 */
package com.sec.android.milksdk.core.net.ecom.event;

import com.samsung.ecom.net.ecom.api.model.EcomCartGuestPaymentEncrypted;

public class EciCartPayMethodEncryptedInput extends EcbInput {

    private final String mCartId;
    private final EcomCartGuestPaymentEncrypted mBody;
    public EciCartPayMethodEncryptedInput(String cartId, EcomCartGuestPaymentEncrypted cartGuestPayment) {
        mCartId = cartId;
        mBody = cartGuestPayment;
    }

    public EcomCartGuestPaymentEncrypted getBody() {
        return mBody;
    }

    public String getCartId() {
        return mCartId;
    }

    @Override
    public String toString() {
        // The body is rendered through its own toString, so whatever that method prints appears
        // inside this string as well.
        return "EciCartPayMethodEncryptedInput{" +
                "mCartId='" + mCartId + '\'' +
                ", mBody=" + mBody +
                '}';
    }
}
