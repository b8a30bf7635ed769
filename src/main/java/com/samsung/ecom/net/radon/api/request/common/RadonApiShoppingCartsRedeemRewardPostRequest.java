/*
 * Posts a reward-redemption amount to a shopping cart without retries and expects the updated
 * EcomShoppingCart back. The cart id becomes the cartId path parameter on each send(). It is also
 * passed directly to the API method, together with the version, the headers and the full request
 * payload.
 */
package com.samsung.ecom.net.radon.api.request.common;

import com.samsung.ecom.net.ecom.api.model.EcomShoppingCart;
import com.samsung.ecom.net.radon.api.model.RadonCartRedeemRewardsPayload;
import com.samsung.ecom.net.radon.api.response.common.RadonResponsePayload;

import server.RadonNoRetryApi;

import retrofit2.Call;

public class RadonApiShoppingCartsRedeemRewardPostRequest extends RadonApiNoRetryRequest<RadonCartRedeemRewardsPayload, EcomShoppingCart> {
    final String cartId;

    public RadonApiShoppingCartsRedeemRewardPostRequest(String cartId, float amount) {
        super(new RadonCartRedeemRewardsPayload(amount));
        this.cartId = cartId;
    }

    @Override
    protected void initPathParams() {
        addPathParam(PathParamKey.CART_ID, cartId);
    }

    @Override
    protected Call<RadonResponsePayload<EcomShoppingCart>> getRetrofitCall(RadonNoRetryApi server) {
        return server.postShoppingCartRedeemReward(getApiVersion(), getHeaders(), cartId, mInput);
    }
}
