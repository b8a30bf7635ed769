/*
 * Immutable input pairing a cart id with the shipping method to set on that cart; it adds only
 * getters and a toString built from both values.
 */
package com.sec.android.milksdk.core.net.ecom.event;

import com.samsung.ecom.net.ecom.api.model.EcomShippingMethod;

public class EciCartSetShippingMethodInput extends EcbInput {

    /**
     * Cart id
     */
    private final String mCartId;

    private final EcomShippingMethod mBody;

    public EciCartSetShippingMethodInput( String cartId, EcomShippingMethod body ) {
        mCartId = cartId;
        mBody = body;
    }

    public EcomShippingMethod getBody() {
        return mBody;
    }

    public String getCartId() {
        return mCartId;
    }


    @Override
    public String toString()
    {
        // Both values are appended as given, so a null id or body prints as the text null.
        final StringBuilder sb = new StringBuilder("EciCartSetShippingMethodInput{");
        sb.append("mCartId='").append(mCartId).append('\'');
        sb.append(", mBody=").append(mBody);
        sb.append('}');
        return sb.toString();
    }
}
