/*
 * Applies a promo code to a cart through RadonNoRetryApi.addPromoCode. The EcomPromoCodePayloadV3
 * goes to the superclass as input and is sent as mInput. The cart id is used both as the cartId
 * path parameter and as a call argument. The reply carries the updated EcomShoppingCart.
 */
package com.samsung.ecom.net.radon.api.request;

import com.samsung.ecom.net.ecom.api.model.EcomPromoCodePayloadV3;
import com.samsung.ecom.net.ecom.api.model.EcomShoppingCart;
import com.samsung.ecom.net.radon.api.request.common.RadonApiNoRetryRequest;
import com.samsung.ecom.net.radon.api.response.common.RadonResponsePayload;

import server.RadonNoRetryApi;

import retrofit2.Call;

public class RadonApiShoppingCartsPromoCodesPostRequest extends RadonApiNoRetryRequest<EcomPromoCodePayloadV3, EcomShoppingCart> {

    private final String cartId;

    public RadonApiShoppingCartsPromoCodesPostRequest(String cartId, EcomPromoCodePayloadV3 payloadV3) {
        super(payloadV3);
        this.cartId = cartId;
    }

    @Override
    protected void initPathParams() {
        addPathParam("cartId", cartId);
    }

    @Override
    protected Call<RadonResponsePayload<EcomShoppingCart>> getRetrofitCall(RadonNoRetryApi api) {
        return api.addPromoCode(
                getApiVersion(),
                getHeaders(),
                cartId,
                mInput
        );
    }
}
