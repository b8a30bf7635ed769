/*
 * Builds the call that reads the delivery modes of a cart by its id, sending no body.
 */
package com.samsung.ecom.net.ecom.api.request;

import com.samsung.ecom.net.ecom.api.model.v4.EcomGetShoppingCartsDeliveryModesResponsePayload;
import retrofit2.Call;
import sc.RadonApiService;

/**
 * Reads the delivery modes a cart's items may take.
 */
public class EcomApiCartGetDeliveryModesRequest extends EcomApiRequest<Void, EcomGetShoppingCartsDeliveryModesResponsePayload> {
    private final String mCartId;

    /**
     * Here cartId is the last parameter, after userAgent, unlike the cart get and delete requests;
     * all are Strings, so callers must follow this order.
     */
    public EcomApiCartGetDeliveryModesRequest(String apiVersion, String appId, String agent, String cookies, String userAgent, String cartId) {
        super(apiVersion, userAgent, cookies, appId, null, null);
        mAgent = agent;
        mCartId = cartId;
    }

    @Override
    protected Call<EcomGetShoppingCartsDeliveryModesResponsePayload> getRetrofitCall(RadonApiService api) {
        // The response is a delivery modes payload, not the cart itself.
        return api.cartGetDeliveryModes(mApiVersion, mUserAgent, mCookies, mAppId, mAgent, mJwToken, mCartId);
    }
}
