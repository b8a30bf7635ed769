/*
 * V4 form of the guest subscription search. It sends the same search payload class as version 3
 * but reads a V4 search container in reply.
 */
package com.samsung.ecom.net.ecom.api.request;

import com.samsung.ecom.net.ecom.api.model.EcomGuestSubscriptionSearchPayload;
import com.samsung.ecom.net.ecom.api.model.v4.EcomSubscriptionSearchContainer;
import retrofit2.Call;
import sc.RadonApiService;

/**
 * Finds a guest's subscription.
 */
public class EcomApiSubscriptionGuestSearchV4Request extends EcomApiRequest<EcomGuestSubscriptionSearchPayload, EcomSubscriptionSearchContainer> {
    /**
     * Same parameters in the same order as the version-3 guest search.
     */
    public EcomApiSubscriptionGuestSearchV4Request(String apiVersion, String appId, String agent, String cookies, EcomGuestSubscriptionSearchPayload payload, String userAgent) {
        super(apiVersion, userAgent, cookies, appId, payload, null);
        mAgent = agent;
    }

    @Override
    protected Call<EcomSubscriptionSearchContainer> getRetrofitCall(RadonApiService api) {
        // Same argument order as the version-3 call, using the V4 endpoint method.
        return api.subscriptionGuestSearchV4(mApiVersion, mUserAgent, mCookies, mAppId, mAgent, mJwToken, mInput);
    }
}
