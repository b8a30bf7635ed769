/*
 * Builds the call that applies a promo code payload to the cart named by id; the response is the
 * whole cart, so callers get its updated state.
 */
package com.samsung.ecom.net.ecom.api.request;

import com.samsung.ecom.net.ecom.api.model.EcomPromoCodePayloadV3;
import com.samsung.ecom.net.ecom.api.model.EcomShoppingCart;
import retrofit2.Call;
import sc.RadonApiService;

/**
 * Adds a promo code to a cart. The response is the updated cart.
 */
public class EcomApiCartAddPromoRequest extends EcomApiRequest<EcomPromoCodePayloadV3, EcomShoppingCart> {
    private final String mCartId;

    public EcomApiCartAddPromoRequest(String apiVersion, String appId, String agent, String cookies, String cartId, EcomPromoCodePayloadV3 payload, String userAgent) {
        // The cart id is kept in this class rather than in the base, so only getRetrofitCall uses
        // it.
        super(apiVersion, userAgent, cookies, appId, payload, null);
        mAgent = agent;
        mCartId = cartId;
    }

    @Override
    protected Call<EcomShoppingCart> getRetrofitCall(RadonApiService api) {
        // The cart id precedes the payload here, and mJwToken is never assigned in this class, so
        // its value is whatever the base holds when this runs.
        return api.cartAddPromo(mApiVersion, mUserAgent, mCookies, mAppId, mAgent, mJwToken, mCartId, mInput);
    }
}
