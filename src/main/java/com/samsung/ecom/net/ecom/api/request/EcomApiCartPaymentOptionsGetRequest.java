/*
 * Builds the call that reads a cart's payment options, adding a fetch-all flag to the cart id; no
 * body is sent.
 */
package com.samsung.ecom.net.ecom.api.request;

import com.samsung.ecom.net.ecom.api.model.v4.EcomCartPaymentOptions;
import retrofit2.Call;
import sc.RadonApiService;

/**
 * Reads the payment options of a cart.
 */
public class EcomApiCartPaymentOptionsGetRequest extends EcomApiRequest<Void, EcomCartPaymentOptions> {
    private final String mCartId;
    /**
     * A boxed Boolean, so it can be null as well as true or false; it is forwarded as given with
     * no default.
     */
    private final Boolean mFetchAll;

    public EcomApiCartPaymentOptionsGetRequest(String apiVersion, String appId, String agent, String cookies, String userAgent, String cartId, Boolean fetchAll) {
        super(apiVersion, userAgent, cookies, appId, null, null);
        mAgent = agent;
        mCartId = cartId;
        mFetchAll = fetchAll;
    }

    @Override
    protected Call<EcomCartPaymentOptions> getRetrofitCall(RadonApiService api) {
        // The flag follows the cart id in the service call.
        return api.cartPaymentOptionsGet(mApiVersion, mUserAgent, mCookies, mAppId, mAgent, mJwToken, mCartId, mFetchAll);
    }
}
