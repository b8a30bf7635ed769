/*
 * Builds the call that applies a finance plan payload to the cart named by id and returns the
 * updated cart.
 */
package com.samsung.ecom.net.ecom.api.request;

import com.samsung.ecom.net.ecom.api.model.EcomFinancePlanPayload;
import com.samsung.ecom.net.ecom.api.model.EcomShoppingCart;
import retrofit2.Call;
import sc.RadonApiService;

/**
 * Sets the finance plan of a cart.
 */
public class EcomApiCartSetFinancePlanRequest extends EcomApiRequest<EcomFinancePlanPayload, EcomShoppingCart> {
    private final String mCartId;

    public EcomApiCartSetFinancePlanRequest(String apiVersion, String appId, String agent, String cookies, String cartId, EcomFinancePlanPayload payload, String userAgent) {
        // The payload goes to the base and is sent as mInput.
        super(apiVersion, userAgent, cookies, appId, payload, null);
        mAgent = agent;
        mCartId = cartId;
    }

    @Override
    protected Call<EcomShoppingCart> getRetrofitCall(RadonApiService api) {
        // The cart id goes before the payload; the Call is only sent when the caller runs it.
        return api.cartSetFinancePlan(mApiVersion, mUserAgent, mCookies, mAppId, mAgent, mJwToken, mCartId, mInput);
    }
}
