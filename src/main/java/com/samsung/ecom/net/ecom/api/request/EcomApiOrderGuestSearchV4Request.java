/*
 * Sends a guest search payload and returns the order directly in version-4 form rather than
 * wrapped in a search result. This class only builds the call, so the response header has to be
 * read wherever it is executed.
 */
package com.samsung.ecom.net.ecom.api.request;

import com.samsung.ecom.net.ecom.api.model.EcomGuestSearchPayload;
import com.samsung.ecom.net.ecom.api.model.v4.EcomOrderContainerV4;
import retrofit2.Call;
import sc.RadonApiService;

/**
 * Finds a guest's order; the response header carries the order search token.
 */
public class EcomApiOrderGuestSearchV4Request extends EcomApiRequest<EcomGuestSearchPayload, EcomOrderContainerV4> {
    public EcomApiOrderGuestSearchV4Request(String apiVersion, String appId, String agent, String cookies, EcomGuestSearchPayload payload, String userAgent) {
        // Arguments go to super in the order version, user agent, cookies, app id, payload.
        super(apiVersion, userAgent, cookies, appId, payload, null);
        mAgent = agent;
    }

    @Override
    protected Call<EcomOrderContainerV4> getRetrofitCall(RadonApiService api) {
        // The body is the last argument.
        return api.orderGuestSearchV4(mApiVersion, mUserAgent, mCookies, mAppId, mAgent, mJwToken, mInput);
    }
}
