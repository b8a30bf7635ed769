/*
 * Immutable input naming a cart, one of its line items and the carrier information to apply to
 * that line item; it exposes the three values through getters and a toString.
 */
package com.sec.android.milksdk.core.net.ecom.event;

import com.samsung.ecom.net.ecom.api.model.EcomLineItemCarrierInfo;

public class EciCartUpdateCarrierInput extends EcbInput {

    /**
     * Cart id
     */
    private final String mCartId;

    /**
     * Line item id
     */
    private final String mLineItemId;

    /**
     * Carrier payload
     */
    private final EcomLineItemCarrierInfo mBody;

    public EciCartUpdateCarrierInput( String cartId, String lineItemId, EcomLineItemCarrierInfo body ) {
        mCartId = cartId;
        mLineItemId = lineItemId;
        mBody = body;
    }

    public EcomLineItemCarrierInfo getBody() {
        return mBody;
    }

    public String getCartId() {
        return mCartId;
    }

    public String getLineItemId() {
        return mLineItemId;
    }

    @Override
    public String toString()
    {
        // Each field is appended as given with no null checks, so a missing id shows as null in
        // the text rather than causing a failure.
        final StringBuilder sb = new StringBuilder("EciCartUpdateCarrierInput{");
        sb.append("mCartId='").append(mCartId).append('\'');
        sb.append(", mLineItemId='").append(mLineItemId).append('\'');
        sb.append(", mBody=").append(mBody);
        sb.append('}');
        return sb.toString();
    }
}
