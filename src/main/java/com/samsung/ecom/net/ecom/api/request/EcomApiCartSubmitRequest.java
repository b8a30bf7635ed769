/*
 * Builds the checkout call for a cart id with no body; the reply is a submission response rather
 * than a cart.
 */
package com.samsung.ecom.net.ecom.api.request;

import com.samsung.ecom.net.ecom.api.model.EcomShoppingCartSubmissionResponse;
import retrofit2.Call;
import sc.RadonApiService;

/**
 * Submits a cart: the checkout.
 */
public class EcomApiCartSubmitRequest extends EcomApiRequest<Void, EcomShoppingCartSubmissionResponse> {
    private final String mCartId;

    public EcomApiCartSubmitRequest(String apiVersion, String appId, String agent, String cookies, String cartId, String userAgent) {
        // The payload is null because the input type is Void.
        super(apiVersion, userAgent, cookies, appId, null, null);
        mAgent = agent;
        mCartId = cartId;
    }

    @Override
    protected Call<EcomShoppingCartSubmissionResponse> getRetrofitCall(RadonApiService api) {
        // Only the cart id and header values decide which cart is submitted.
        return api.cartSubmit(mApiVersion, mUserAgent, mCookies, mAppId, mAgent, mJwToken, mCartId);
    }
}
