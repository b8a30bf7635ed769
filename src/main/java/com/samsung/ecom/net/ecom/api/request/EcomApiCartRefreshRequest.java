/*
 * Builds the cart refresh call from a cart id and a status string, with no body, and returns the
 * cart.
 */
package com.samsung.ecom.net.ecom.api.request;

import com.samsung.ecom.net.ecom.api.model.EcomShoppingCart;
import retrofit2.Call;
import sc.RadonApiService;

/**
 * Refreshes a cart, after a PayPal return with its status.
 */
public class EcomApiCartRefreshRequest extends EcomApiRequest<Void, EcomShoppingCart> {
    private final String mCartId;
    /**
     * Stored as given and sent after the cart id; no default replaces a null.
     */
    private final String mPaypalStatus;

    public EcomApiCartRefreshRequest(String apiVersion, String appId, String agent, String cookies, String cartId, String paypalStatus, String userAgent) {
        super(apiVersion, userAgent, cookies, appId, null, null);
        mAgent = agent;
        mCartId = cartId;
        mPaypalStatus = paypalStatus;
    }

    @Override
    protected Call<EcomShoppingCart> getRetrofitCall(RadonApiService api) {
        // The two ids are Strings next to each other, so a swap compiles; keep the service
        // method's order.
        return api.cartRefresh(mApiVersion, mUserAgent, mCookies, mAppId, mAgent, mJwToken, mCartId, mPaypalStatus);
    }
}
