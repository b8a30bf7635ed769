/*
 * Places the order for a cart on the API server, sending the place-order payload with the cart id.
 * The reply is read as a shopping cart.
 */
package com.samsung.ecom.net.ecom.api.request;

import com.samsung.ecom.net.ecom.api.model.EcomPlaceOrderRequestPayload;
import com.samsung.ecom.net.ecom.api.model.EcomShoppingCart;
import retrofit2.Call;
import sc.RadonApiService;

/**
 * Places the order of a cart.
 */
public class EcomApiPlaceOrderRequest extends EcomApiRequest<EcomPlaceOrderRequestPayload, EcomShoppingCart> {
    private final String mCartId;

    /**
     * Payload, then cart id, then userAgent. The base takes userAgent second, and swapping the
     * cart id with userAgent would still compile.
     */
    public EcomApiPlaceOrderRequest(String apiVersion, String appId, String agent, String cookies, EcomPlaceOrderRequestPayload payload, String cartId, String userAgent) {
        super(apiVersion, userAgent, cookies, appId, payload, null);
        mAgent = agent;
        mCartId = cartId;
    }

    @Override
    protected Call<EcomShoppingCart> getRetrofitCall(RadonApiService api) {
        // The payload comes before the cart id in this call.
        return api.placeOrder(mApiVersion, mUserAgent, mCookies, mAppId, mAgent, mJwToken, mInput, mCartId);
    }
}
