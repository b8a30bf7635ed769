/*
 * Builds the call that submits a cart together with a payment payload and returns a submission
 * response.
 */
package com.samsung.ecom.net.ecom.api.request;

import com.samsung.ecom.net.ecom.api.model.EcomCartSubmitPayload;
import com.samsung.ecom.net.ecom.api.model.EcomShoppingCartSubmissionResponse;
import retrofit2.Call;
import sc.RadonApiService;

/**
 * Submits a cart with a wallet payment.
 */
public class EcomApiCartSubmitSPayRequest extends EcomApiRequest<EcomCartSubmitPayload, EcomShoppingCartSubmissionResponse> {
    private final String mCartId;

    public EcomApiCartSubmitSPayRequest(String apiVersion, String appId, String agent, String cookies, String cartId, EcomCartSubmitPayload payload, String userAgent) {
        // Unlike the plain submit request, this one carries a payload that the base keeps as
        // mInput.
        super(apiVersion, userAgent, cookies, appId, payload, null);
        mAgent = agent;
        mCartId = cartId;
    }

    @Override
    protected Call<EcomShoppingCartSubmissionResponse> getRetrofitCall(RadonApiService api) {
        // The cart id goes before the payload in the service call.
        return api.cartSubmitSPay(mApiVersion, mUserAgent, mCookies, mAppId, mAgent, mJwToken, mCartId, mInput);
    }
}
