/*
 * Builds the call that adds a list of line items to a cart, optionally under a parent line item,
 * and returns the updated cart.
 */
package com.samsung.ecom.net.ecom.api.request;

import com.samsung.ecom.net.ecom.api.model.EcomCartLineItemPayload;
import com.samsung.ecom.net.ecom.api.model.EcomShoppingCart;
import java.util.List;
import retrofit2.Call;
import sc.RadonApiService;

/**
 * Adds line items to a cart, under a parent line item when one is given.
 */
public class EcomApiCartAddRequest extends EcomApiRequest<List<EcomCartLineItemPayload>, EcomShoppingCart> {
    private final String mCartId;
    /**
     * Forwarded exactly as given; nothing here replaces a null with a default or checks that it
     * belongs to the cart.
     */
    private final String mParentLineItemId;

    public EcomApiCartAddRequest(String apiVersion, String appId, String agent, String cookies, String cartId, String parentLineItemId, List<EcomCartLineItemPayload> payload, String userAgent) {
        super(apiVersion, userAgent, cookies, appId, payload, null);
        mAgent = agent;
        mCartId = cartId;
        mParentLineItemId = parentLineItemId;
    }

    @Override
    protected Call<EcomShoppingCart> getRetrofitCall(RadonApiService api) {
        // The cart id and parent line item id are both Strings, so swapping them compiles
        // silently; keep them in the order the service method declares.
        return api.cartAdd(mApiVersion, mUserAgent, mCookies, mAppId, mAgent, mJwToken, mCartId, mParentLineItemId, mInput);
    }
}
