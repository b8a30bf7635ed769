/*
 * Fetches one shopping cart by id through RadonRetryApi.getCart, which returns an EcomShoppingCart
 * in the response payload. No input object is sent.
 */
package com.samsung.ecom.net.radon.api.request;

import com.samsung.ecom.net.ecom.api.model.EcomShoppingCart;
import com.samsung.ecom.net.radon.api.request.common.RadonApiRetryRequest;
import com.samsung.ecom.net.radon.api.response.common.RadonResponsePayload;

import server.RadonRetryApi;

import retrofit2.Call;

/**
 * Get Cart information
 */
public class RadonApiShoppingCartsGetIdRequest extends RadonApiRetryRequest<Void, EcomShoppingCart> {

    private final String mCartId;

    public RadonApiShoppingCartsGetIdRequest(String cartId) {
        super(null);
        mCartId = cartId;
    }

    @Override
    protected Call<RadonResponsePayload<EcomShoppingCart>> getRetrofitCall(RadonRetryApi api) {
        return api.getCart(
                getApiVersion(),
                getHeaders(),
                mCartId
        );
    }

    @Override
    protected void initPathParams() {
        // The id recorded here must be the same one passed to getCart, so both read mCartId.
        addPathParam("cartId", mCartId);
    }
}
