/*
 * Builds the call that sets delivery modes for a cart from a list payload and returns the updated
 * cart.
 */
package com.samsung.ecom.net.ecom.api.request;

import com.samsung.ecom.net.ecom.api.model.EcomShoppingCart;
import com.samsung.ecom.net.ecom.api.model.v4.EcomDeliveryModesRequestPayload;
import java.util.List;
import retrofit2.Call;
import sc.RadonApiService;

/**
 * Sets the delivery modes of a cart's items. It is sent without cookies.
 */
public class EcomApiCartSetDeliveryModesRequest extends EcomApiRequest<List<EcomDeliveryModesRequestPayload>, EcomShoppingCart> {
    private final String mCartId;

    public EcomApiCartSetDeliveryModesRequest(String apiVersion, String appId, String agent, String cartId, List<EcomDeliveryModesRequestPayload> payload, String userAgent) {
        // The constructor takes no cookies argument and passes null in their place, so mCookies
        // sent below is whatever the base stores for null.
        super(apiVersion, userAgent, null, appId, payload, null);
        mAgent = agent;
        mCartId = cartId;
    }

    @Override
    protected Call<EcomShoppingCart> getRetrofitCall(RadonApiService api) {
        // The cart id goes before the payload list.
        return api.cartSetDeliveryModes(mApiVersion, mUserAgent, mCookies, mAppId, mAgent, mJwToken, mCartId, mInput);
    }
}
