/*
 * An input for applying a promo code to a cart. getParamMap exposes the cart id and the payload's
 * couponCode, and toString prints the cart id and the body.
 */
package com.sec.android.milksdk.core.net.ecom.event;

import com.samsung.ecom.net.ecom.api.model.EcomPromoCodePayloadV3;

import java.util.HashMap;

public class EciCartAddPromoInput extends EcbInput {
	private final EcomPromoCodePayloadV3 mBody;
	private final String mCartId;

	public EciCartAddPromoInput(String cartId, EcomPromoCodePayloadV3 body) {
		mCartId = cartId;
		mBody = body;
	}

	public EcomPromoCodePayloadV3 getBody() {
		return mBody;
	}

	public String getCartId() {
		return mCartId;
	}

	@Override
    public HashMap<String, String> getParamMap() {
        HashMap<String, String> eventParamMap = new HashMap<>();
        eventParamMap.put("cartId", mCartId);
        // With a null body the map holds only cartId. A non-null body whose couponCode is null
        // still writes a promoCode key with a null value.
        if (mBody != null) {
            eventParamMap.put("promoCode", mBody.couponCode);
        }
        return eventParamMap;
    }

    @Override
    public String toString() {
        return "EciCartAddPromoInput{" +
                "mCartId='" + mCartId + '\'' +
                ", mBody=" + mBody +
                '}';
    }
}
