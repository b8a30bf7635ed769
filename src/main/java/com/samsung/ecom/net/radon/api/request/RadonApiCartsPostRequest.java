/*
 * Non-retry request that creates a cart from a service payload and returns the new shopping cart.
 * It has no path parameters, so only the version, headers and body reach createCart.
 */
package com.samsung.ecom.net.radon.api.request;

import com.samsung.ecom.net.ecom.api.model.EcomShoppingCart;
import com.samsung.ecom.net.ecom.api.model.EcomShoppingCartServicePayload;
import com.samsung.ecom.net.radon.api.request.common.RadonApiNoRetryRequest;
import com.samsung.ecom.net.radon.api.response.common.RadonResponsePayload;

import server.RadonNoRetryApi;

import retrofit2.Call;

public class RadonApiCartsPostRequest extends

    RadonApiNoRetryRequest<EcomShoppingCartServicePayload, EcomShoppingCart> {

    public RadonApiCartsPostRequest(EcomShoppingCartServicePayload input) {

        super(input);
    }

    @Override
    protected void initPathParams() {

        // no params for this request
    }

    @Override
    protected Call<RadonResponsePayload<EcomShoppingCart>> getRetrofitCall(RadonNoRetryApi api) {

        return api.createCart(getApiVersion(), getHeaders(), mInput);
    }
}
