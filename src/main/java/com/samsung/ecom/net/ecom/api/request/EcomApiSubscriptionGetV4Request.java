/*
 * Reads the customer's subscriptions as a list of V4 payloads. No body is sent, so the input is
 * Void and null.
 */
package com.samsung.ecom.net.ecom.api.request;

import com.samsung.ecom.net.ecom.api.model.v4.EcomSubscriptionPayloadV4;
import java.util.List;
import retrofit2.Call;
import sc.RadonApiService;

/**
 * Reads the customer's subscriptions.
 */
public class EcomApiSubscriptionGetV4Request extends EcomApiRequest<Void, List<EcomSubscriptionPayloadV4>> {
    /**
     * Same parameters in the same order as the version-3 subscription read.
     */
    public EcomApiSubscriptionGetV4Request(String apiVersion, String appId, String agent, String cookies, String userAgent) {
        super(apiVersion, userAgent, cookies, appId, null, null);
        mAgent = agent;
    }

    @Override
    protected Call<List<EcomSubscriptionPayloadV4>> getRetrofitCall(RadonApiService api) {
        // Passes only the shared header values and the JWT field.
        return api.subscriptionGetV4(mApiVersion, mUserAgent, mCookies, mAppId, mAgent, mJwToken);
    }
}
