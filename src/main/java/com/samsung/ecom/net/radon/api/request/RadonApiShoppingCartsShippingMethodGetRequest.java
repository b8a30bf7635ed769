/*
 * Reads a cart's shipping method through RadonRetryApi.getShippingMethod, which returns an
 * EcomShippingMethod. The cart id is stored once and used both as the cartId path parameter and as
 * the call argument. No input object is sent.
 */
package com.samsung.ecom.net.radon.api.request;

import com.samsung.ecom.net.ecom.api.model.EcomShippingMethod;
import com.samsung.ecom.net.radon.api.request.common.RadonApiRetryRequest;
import com.samsung.ecom.net.radon.api.response.common.RadonResponsePayload;

import server.RadonRetryApi;

import retrofit2.Call;

/**
 * Get Shipping Method info
 */
public class RadonApiShoppingCartsShippingMethodGetRequest extends RadonApiRetryRequest<Void, EcomShippingMethod> {

    private final String mCartId;

    public RadonApiShoppingCartsShippingMethodGetRequest(String cartId) {
        // The input type is Void, so null is the only value that can be passed.
        super(null);
        mCartId = cartId;
    }

    @Override
    protected Call<RadonResponsePayload<EcomShippingMethod>> getRetrofitCall(RadonRetryApi api) {
        return api.getShippingMethod(
                getApiVersion(),
                getHeaders(),
                mCartId
        );
    }

    @Override
    protected void initPathParams() {
        addPathParam("cartId", mCartId);
    }
}
