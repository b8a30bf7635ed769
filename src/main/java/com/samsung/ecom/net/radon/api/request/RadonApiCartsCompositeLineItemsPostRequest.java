/*
 * Non-retry request that adds line items to a cart and returns the updated cart. The cart id
 * becomes the cartId path parameter and the flush string becomes the flush query parameter. Both
 * are also passed, with the input body, straight to addLineItems.
 */
package com.samsung.ecom.net.radon.api.request;

import com.samsung.ecom.net.ecom.api.model.EcomCartAddRequestBody;
import com.samsung.ecom.net.ecom.api.model.EcomShoppingCart;
import com.samsung.ecom.net.radon.api.request.common.RadonApiNoRetryRequest;
import com.samsung.ecom.net.radon.api.response.common.RadonResponsePayload;

import server.RadonNoRetryApi;

import retrofit2.Call;

public class RadonApiCartsCompositeLineItemsPostRequest extends

        RadonApiNoRetryRequest<EcomCartAddRequestBody, EcomShoppingCart> {

    private final String mCartId;

    /**
     * Kept as a string and passed unchanged to both the query-parameter map and addLineItems.
     */
    private final String mFlush;

    public RadonApiCartsCompositeLineItemsPostRequest(
            String cartId,
            EcomCartAddRequestBody input,
            String flush) {

        super(input);

        mCartId = cartId;

        mFlush = flush;
    }

    @Override
    protected void initPathParams() {

        addPathParam("cartId", mCartId);
    }

    @Override
    protected void initQueryParams() {

        addQueryParam("flush", mFlush);
    }

    @Override
    protected Call<RadonResponsePayload<EcomShoppingCart>> getRetrofitCall(RadonNoRetryApi api) {

        return api.addLineItems(getApiVersion(), getHeaders(), mCartId, mInput, mFlush);
    }
}
