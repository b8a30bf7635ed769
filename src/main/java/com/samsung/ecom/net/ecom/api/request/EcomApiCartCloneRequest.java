/*
 * Builds the cart clone call: only the cart id and header values are sent, with no body, and the
 * response is a cart.
 */
package com.samsung.ecom.net.ecom.api.request;

import com.samsung.ecom.net.ecom.api.model.EcomShoppingCart;
import retrofit2.Call;
import sc.RadonApiService;

/**
 * Makes a new cart with the items of the given one.
 */
public class EcomApiCartCloneRequest extends EcomApiRequest<Void, EcomShoppingCart> {
    private final String mCartId;

    public EcomApiCartCloneRequest(String apiVersion, String appId, String agent, String cookies, String cartId, String userAgent) {
        // The payload is null because the input type is Void; mInput is not passed to the service
        // call below.
        super(apiVersion, userAgent, cookies, appId, null, null);
        mAgent = agent;
        mCartId = cartId;
    }

    @Override
    protected Call<EcomShoppingCart> getRetrofitCall(RadonApiService api) {
        // The reply is a separate cart; the given cart id is only an argument here.
        return api.cartClone(mApiVersion, mUserAgent, mCookies, mAppId, mAgent, mJwToken, mCartId);
    }
}
