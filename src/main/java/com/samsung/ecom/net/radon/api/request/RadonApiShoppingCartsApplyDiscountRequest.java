/*
 * Builds the request that applies a discount to a cart. The id passed to the constructor becomes
 * the cartId path parameter. It is also passed, with the API version and headers, to applyDiscount
 * on RadonNoRetryApi. No input object is sent, so the Void input stays null.
 */
package com.samsung.ecom.net.radon.api.request;

import com.samsung.ecom.net.ecom.api.model.EcomShoppingCart;
import com.samsung.ecom.net.radon.api.request.common.RadonApiNoRetryRequest;
import com.samsung.ecom.net.radon.api.response.common.RadonResponsePayload;

import server.RadonNoRetryApi;

import retrofit2.Call;

public class RadonApiShoppingCartsApplyDiscountRequest extends RadonApiNoRetryRequest<Void, EcomShoppingCart> {

    private final String cartId;

    public RadonApiShoppingCartsApplyDiscountRequest(String cartId) {
        super(null);
        this.cartId = cartId;
    }

    @Override
    protected void initPathParams() {
        addPathParam("cartId", cartId);
    }

    @Override
    protected Call<RadonResponsePayload<EcomShoppingCart>> getRetrofitCall(RadonNoRetryApi api) {
        return api.applyDiscount(getApiVersion(), getHeaders(), cartId);
    }
}
