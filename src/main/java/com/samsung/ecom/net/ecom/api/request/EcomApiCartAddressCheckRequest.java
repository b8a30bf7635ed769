/*
 * Builds the call that checks an address payload without any cart id and returns the service's
 * check result for that address.
 */
package com.samsung.ecom.net.ecom.api.request;

import com.samsung.ecom.net.ecom.api.model.EcomApiShoppingCartsAddressCheckResponsePayload;
import com.samsung.ecom.net.ecom.api.model.EcomBaseAddress;
import retrofit2.Call;
import sc.RadonApiService;

/**
 * Checks an address before it is used in a cart.
 */
public class EcomApiCartAddressCheckRequest extends EcomApiRequest<EcomBaseAddress, EcomApiShoppingCartsAddressCheckResponsePayload> {
    public EcomApiCartAddressCheckRequest(String apiVersion, String appId, String agent, String cookies, EcomBaseAddress payload, String userAgent) {
        super(apiVersion, userAgent, cookies, appId, payload, null);
        // The agent is not passed to the base constructor, so each of these request classes stores
        // it itself after super returns.
        mAgent = agent;
    }

    @Override
    protected Call<EcomApiShoppingCartsAddressCheckResponsePayload> getRetrofitCall(RadonApiService api) {
        // Creating the Call sends nothing; the caller has to execute or enqueue it to get the
        // check result.
        return api.cartAddressCheck(mApiVersion, mUserAgent, mCookies, mAppId, mAgent, mJwToken, mInput);
    }
}
