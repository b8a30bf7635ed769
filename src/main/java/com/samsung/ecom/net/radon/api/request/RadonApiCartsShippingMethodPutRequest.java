/*
 * Non-retry PUT that sets the shipping method of one cart, sending the chosen method as the body
 * and returning the updated cart. The cart id feeds both the cartId path parameter and the
 * setShippingMethod call.
 */
package com.samsung.ecom.net.radon.api.request;

import com.samsung.ecom.net.ecom.api.model.EcomShippingMethod;
import com.samsung.ecom.net.ecom.api.model.EcomShoppingCart;
import com.samsung.ecom.net.radon.api.request.common.RadonApiNoRetryRequest;
import com.samsung.ecom.net.radon.api.response.common.RadonResponsePayload;

import server.RadonNoRetryApi;

import retrofit2.Call;

public class RadonApiCartsShippingMethodPutRequest extends

        RadonApiNoRetryRequest<EcomShippingMethod, EcomShoppingCart> {

    private final String mCartId;

    public RadonApiCartsShippingMethodPutRequest(String cartId, EcomShippingMethod input) {

        super(input);

        mCartId = cartId;
    }

    @Override
    protected void initPathParams() {

        addPathParam("cartId", mCartId);
    }

    @Override
    protected Call<RadonResponsePayload<EcomShoppingCart>> getRetrofitCall(RadonNoRetryApi api) {

        return api.setShippingMethod(getApiVersion(), getHeaders(), mCartId, mInput);
    }
}
