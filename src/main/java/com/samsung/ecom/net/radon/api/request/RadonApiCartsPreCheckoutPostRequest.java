/*
 * Non-retry pre-checkout request for one cart that returns the cart. It carries no body, so the
 * base class gets null input. The cart id serves both as the cartId path parameter and as the
 * argument to preCheckout.
 */
package com.samsung.ecom.net.radon.api.request;

import com.samsung.ecom.net.ecom.api.model.EcomShoppingCart;
import com.samsung.ecom.net.radon.api.request.common.RadonApiNoRetryRequest;
import com.samsung.ecom.net.radon.api.response.common.RadonResponsePayload;

import server.RadonNoRetryApi;

import retrofit2.Call;

public class RadonApiCartsPreCheckoutPostRequest extends

        RadonApiNoRetryRequest<Void, EcomShoppingCart> {

    private final String cartId;

    public RadonApiCartsPreCheckoutPostRequest(String cartId) {

        super(null);

        this.cartId = cartId;
    }

    @Override
    protected void initPathParams() {

        addPathParam("cartId", cartId);
    }

    @Override
    protected Call<RadonResponsePayload<EcomShoppingCart>> getRetrofitCall(RadonNoRetryApi api) {

        return api.preCheckout(getApiVersion(), getHeaders(), cartId);
    }
}
