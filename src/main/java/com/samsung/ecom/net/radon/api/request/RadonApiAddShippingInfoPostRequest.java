/*
 * Non-retry request that posts shipping info for one cart and returns the updated cart. The cart
 * id is registered as the cartId path parameter. It is also passed directly to addShippingInfo,
 * together with the API version, headers and input payload.
 */
package com.samsung.ecom.net.radon.api.request;

import com.samsung.ecom.net.ecom.api.model.EcomAddShippingInfoPayload;
import com.samsung.ecom.net.ecom.api.model.EcomShoppingCart;
import com.samsung.ecom.net.radon.api.request.common.RadonApiNoRetryRequest;
import com.samsung.ecom.net.radon.api.response.common.RadonResponsePayload;

import server.RadonNoRetryApi;

import retrofit2.Call;

public class RadonApiAddShippingInfoPostRequest extends

        RadonApiNoRetryRequest<EcomAddShippingInfoPayload, EcomShoppingCart> {

    private final String mCartId;

    public RadonApiAddShippingInfoPostRequest(String cartId, EcomAddShippingInfoPayload input) {

        super(input);

        mCartId = cartId;
    }

    @Override
    protected void initPathParams() {

        addPathParam("cartId", mCartId);
    }

    @Override
    protected Call<RadonResponsePayload<EcomShoppingCart>> getRetrofitCall(RadonNoRetryApi api) {

        return api.addShippingInfo(getApiVersion(), getHeaders(), mCartId, mInput);
    }
}
