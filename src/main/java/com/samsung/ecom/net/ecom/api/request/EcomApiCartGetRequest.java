/*
 * Builds the read-cart call from a cart id and the shared header values, sending no body.
 */
package com.samsung.ecom.net.ecom.api.request;

import com.samsung.ecom.net.ecom.api.model.EcomShoppingCart;
import retrofit2.Call;
import sc.RadonApiService;

/**
 * Reads a cart.
 */
public class EcomApiCartGetRequest extends EcomApiRequest<Void, EcomShoppingCart> {
    private final String mCartId;

    public EcomApiCartGetRequest(String apiVersion, String appId, String agent, String cookies, String cartId, String userAgent) {
        // The payload is null because the input type is Void.
        super(apiVersion, userAgent, cookies, appId, null, null);
        mAgent = agent;
        mCartId = cartId;
    }

    @Override
    protected Call<EcomShoppingCart> getRetrofitCall(RadonApiService api) {
        // The cart arrives only when the caller executes or enqueues this Call.
        return api.cartGet(mApiVersion, mUserAgent, mCookies, mAppId, mAgent, mJwToken, mCartId);
    }
}
