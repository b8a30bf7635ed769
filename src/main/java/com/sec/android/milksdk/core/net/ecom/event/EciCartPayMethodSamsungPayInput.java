/*
 * Pairs a cart id and a Samsung Pay payment payload with an mIsSAUser flag; all three are set in
 * the constructor and read through getters.
 */
package com.sec.android.milksdk.core.net.ecom.event;

import com.samsung.ecom.net.ecom.api.model.EcomCartPaymentSamsungPayPayload;

public class EciCartPayMethodSamsungPayInput extends EcbInput {

    final private String mCartId;
    /**
     * The false initializer never survives, because the only constructor always assigns the flag
     * passed in.
     */
    private boolean mIsSAUser = false;
    final private EcomCartPaymentSamsungPayPayload mBody;

    public EciCartPayMethodSamsungPayInput(final String cartId, boolean isSAUser, final EcomCartPaymentSamsungPayPayload body) {
        mCartId = cartId;
        mIsSAUser = isSAUser;
        mBody = body;
    }

    public EcomCartPaymentSamsungPayPayload getBody() {
        return mBody;
    }

    public String getCartId() {
        return mCartId;
    }

    public boolean getIsSAUser() {
        return mIsSAUser;
    }

    @Override
    public String toString() {

        // Each value is quoted in the output, including the boolean, which prints as 'true' or
        // 'false'.
        return "EciCartPayMethodSamsungPayInput{" +
                "mCartId='" + mCartId + '\'' +
                "mIsSAUser='" + mIsSAUser + '\'' +
                "mBody='" + mBody + '\'' + '}';

    }
}
