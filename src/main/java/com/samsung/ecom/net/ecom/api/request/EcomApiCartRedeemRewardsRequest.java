/*
 * Builds the call that sends a reward redemption payload for a cart; the payload type comes from
 * the radon model package while the reply is an ecom cart.
 */
package com.samsung.ecom.net.ecom.api.request;

import com.samsung.ecom.net.ecom.api.model.EcomShoppingCart;
import com.samsung.ecom.net.radon.api.model.RadonCartRedeemRewardsPayload;
import retrofit2.Call;
import sc.RadonApiService;

/**
 * Redeems reward points in a cart.
 */
public class EcomApiCartRedeemRewardsRequest extends EcomApiRequest<RadonCartRedeemRewardsPayload, EcomShoppingCart> {
    private final String mCartId;

    public EcomApiCartRedeemRewardsRequest(String apiVersion, String appId, String agent, String cookies, String cartId, RadonCartRedeemRewardsPayload payload, String userAgent) {
        // The payload is kept by the base as mInput.
        super(apiVersion, userAgent, cookies, appId, payload, null);
        mAgent = agent;
        mCartId = cartId;
    }

    @Override
    protected Call<EcomShoppingCart> getRetrofitCall(RadonApiService api) {
        // The cart id goes before the payload in the service call.
        return api.cartRedeemRewards(mApiVersion, mUserAgent, mCookies, mAppId, mAgent, mJwToken, mCartId, mInput);
    }
}
