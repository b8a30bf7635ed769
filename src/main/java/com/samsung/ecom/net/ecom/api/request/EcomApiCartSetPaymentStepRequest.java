/*
 * Builds the call that sends an encrypted payment payload for one named step of a cart's payment
 * and returns the cart.
 */
package com.samsung.ecom.net.ecom.api.request;

import com.samsung.ecom.net.ecom.api.model.EcomShoppingCart;
import com.samsung.ecom.net.ecom.api.model.v4.EcomApiPaymentEncryptedPayload;
import retrofit2.Call;
import sc.RadonApiService;

/**
 * Sends one step of an encrypted payment for a cart.
 */
public class EcomApiCartSetPaymentStepRequest extends EcomApiRequest<EcomApiPaymentEncryptedPayload, EcomShoppingCart> {
    private final String mCartId;
    /**
     * The step name is forwarded unchanged; nothing here checks its value.
     */
    private final String mPaymentStep;

    public EcomApiCartSetPaymentStepRequest(String apiVersion, String appId, String agent, String cookies, EcomApiPaymentEncryptedPayload payload, String userAgent, String cartId, String paymentStep) {
        super(apiVersion, userAgent, cookies, appId, payload, null);
        mAgent = agent;
        mCartId = cartId;
        mPaymentStep = paymentStep;
    }

    @Override
    protected Call<EcomShoppingCart> getRetrofitCall(RadonApiService api) {
        // Here the payload comes before the cart id and step, unlike the other cart calls; the two
        // ids are Strings, so a swap still compiles and the order must follow the service method.
        return api.cartSetPaymentStep(mApiVersion, mUserAgent, mCookies, mAppId, mAgent, mJwToken, mInput, mCartId, mPaymentStep);
    }
}
