/*
 * Asks the server to refresh a cart through RadonNoRetryApi.refreshCart, optionally limited to a
 * single line item.
 */
package com.samsung.ecom.net.radon.api.request;

import com.samsung.ecom.net.ecom.api.model.EcomShoppingCart;
import com.samsung.ecom.net.radon.api.model.RadonCartRefreshPayload;
import com.samsung.ecom.net.radon.api.request.common.RadonApiNoRetryRequest;
import com.samsung.ecom.net.radon.api.response.common.RadonResponsePayload;

import server.RadonNoRetryApi;

import retrofit2.Call;

public class RadonApiShoppingCartsRefreshPostRequest extends RadonApiNoRetryRequest<RadonCartRefreshPayload, EcomShoppingCart> {

    final String cartId;

    public RadonApiShoppingCartsRefreshPostRequest(String cartId, String lineItemId) {
        // A null lineItemId gives a null input rather than a payload holding null. For example,
        // (c1, null) passes null as mInput, while (c1, L2) passes a RadonCartRefreshPayload
        // wrapping L2.
        super(lineItemId != null ? new RadonCartRefreshPayload(lineItemId) : null);

        this.cartId = cartId;
    }

    @Override
    protected void initPathParams() {
        addPathParam("cartId", cartId);
    }

    @Override
    protected Call<RadonResponsePayload<EcomShoppingCart>> getRetrofitCall(RadonNoRetryApi api) {
        return api.refreshCart(getApiVersion(), getHeaders(), cartId, mInput);
    }
}
