/*
 * Builds the cart deletion call, sending only the cart id with the header values and no body; the
 * reply is a status object rather than a cart.
 */
package com.samsung.ecom.net.ecom.api.request;

import com.samsung.ecom.net.ecom.api.model.EcomApiStatus;
import retrofit2.Call;
import sc.RadonApiService;

/**
 * Deletes a cart.
 */
public class EcomApiCartDeleteRequest extends EcomApiRequest<Void, EcomApiStatus> {
    private final String mCartId;

    public EcomApiCartDeleteRequest(String apiVersion, String appId, String agent, String cookies, String cartId, String userAgent) {
        // Null payload matches the Void input type; no body is sent.
        super(apiVersion, userAgent, cookies, appId, null, null);
        mAgent = agent;
        mCartId = cartId;
    }

    @Override
    protected Call<EcomApiStatus> getRetrofitCall(RadonApiService api) {
        // Only the cart id identifies what is deleted.
        return api.cartDelete(mApiVersion, mUserAgent, mCookies, mAppId, mAgent, mJwToken, mCartId);
    }
}
