/*
 * Builds the cart creation call from a cart service payload and the shared header values; there is
 * no cart id yet, so none is passed.
 */
package com.samsung.ecom.net.ecom.api.request;

import com.samsung.ecom.net.ecom.api.model.EcomShoppingCart;
import com.samsung.ecom.net.ecom.api.model.EcomShoppingCartServicePayload;
import retrofit2.Call;
import sc.RadonApiService;

/**
 * Creates a cart. The response is the new cart.
 */
public class EcomApiCartCreateRequest extends EcomApiRequest<EcomShoppingCartServicePayload, EcomShoppingCart> {
    public EcomApiCartCreateRequest(String apiVersion, String appId, String agent, String cookies, EcomShoppingCartServicePayload payload, String userAgent) {
        // The base constructor receives the payload and keeps it as mInput, which getRetrofitCall
        // sends.
        super(apiVersion, userAgent, cookies, appId, payload, null);
        mAgent = agent;
    }

    @Override
    protected Call<EcomShoppingCart> getRetrofitCall(RadonApiService api) {
        // The new cart comes back as the response body once the caller executes the Call.
        return api.cartCreate(mApiVersion, mUserAgent, mCookies, mAppId, mAgent, mJwToken, mInput);
    }
}
