/*
 * Retryable request that deletes one cart and returns an API status. It sends no body, and the
 * cart id is both the cartId path parameter and the argument to deleteCart.
 */
package com.samsung.ecom.net.radon.api.request;

import com.samsung.ecom.net.ecom.api.model.EcomApiStatus;
import com.samsung.ecom.net.radon.api.request.common.RadonApiRetryRequest;
import com.samsung.ecom.net.radon.api.response.common.RadonResponsePayload;

import server.RadonRetryApi;

import retrofit2.Call;

public class RadonApiDeleteShoppingCartRequest extends RadonApiRetryRequest<Void, EcomApiStatus> {

    private final String cartId;

    public RadonApiDeleteShoppingCartRequest(String cartId) {
        super(null);

        this.cartId = cartId;
    }

    @Override
    protected void initPathParams() {
        addPathParam("cartId", cartId);
    }

    @Override
    protected Call<RadonResponsePayload<EcomApiStatus>> getRetrofitCall(RadonRetryApi api) {
        return api.deleteCart(getApiVersion(), getHeaders(), cartId);
    }
}
