/*
 * Sends a guest search payload through a Retrofit call and returns an order container search
 * result. The token named in the class comment has to be read from the response, since this class
 * only builds the call.
 */
package com.samsung.ecom.net.ecom.api.request;

import com.samsung.ecom.net.ecom.api.model.EcomGuestSearchPayload;
import com.samsung.ecom.net.ecom.api.model.EcomOrderContainerSearch;
import retrofit2.Call;
import sc.RadonApiService;

/**
 * Finds a guest's order; the response header carries the order search token (version 3).
 */
public class EcomApiOrderGuestSearchRequest extends EcomApiRequest<EcomGuestSearchPayload, EcomOrderContainerSearch> {
    public EcomApiOrderGuestSearchRequest(String apiVersion, String appId, String agent, String cookies, EcomGuestSearchPayload payload, String userAgent) {
        // The payload fills super's body slot, and getRetrofitCall later passes mInput.
        super(apiVersion, userAgent, cookies, appId, payload, null);
        mAgent = agent;
    }

    @Override
    protected Call<EcomOrderContainerSearch> getRetrofitCall(RadonApiService api) {
        // The body follows the token.
        return api.orderGuestSearch(mApiVersion, mUserAgent, mCookies, mAppId, mAgent, mJwToken, mInput);
    }
}
