/*
 * Looks up a guest's subscription on the API server from a search payload. The reply is read as a
 * version-3 subscription container.
 */
package com.samsung.ecom.net.ecom.api.request;

import com.samsung.ecom.net.ecom.api.model.EcomGuestSubscriptionSearchPayload;
import com.samsung.ecom.net.ecom.api.model.EcomSubscriptionPayloadContainer;
import retrofit2.Call;
import sc.RadonApiService;

/**
 * Finds a guest's subscription (version 3).
 */
public class EcomApiSubscriptionGuestSearchRequest extends EcomApiRequest<EcomGuestSubscriptionSearchPayload, EcomSubscriptionPayloadContainer> {
    /**
     * The payload comes before userAgent, which is last here and second in the base.
     */
    public EcomApiSubscriptionGuestSearchRequest(String apiVersion, String appId, String agent, String cookies, EcomGuestSubscriptionSearchPayload payload, String userAgent) {
        super(apiVersion, userAgent, cookies, appId, payload, null);
        mAgent = agent;
    }

    @Override
    protected Call<EcomSubscriptionPayloadContainer> getRetrofitCall(RadonApiService api) {
        // The search payload is the only argument after the shared header values.
        return api.subscriptionGuestSearch(mApiVersion, mUserAgent, mCookies, mAppId, mAgent, mJwToken, mInput);
    }
}
