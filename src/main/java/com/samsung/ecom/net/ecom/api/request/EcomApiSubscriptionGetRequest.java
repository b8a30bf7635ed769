/*
 * Reads the customer's subscriptions from the API server as a list of version-3 payloads. No body
 * is sent, so the input is Void and passed as null.
 */
package com.samsung.ecom.net.ecom.api.request;

import com.samsung.ecom.net.ecom.api.model.EcomSubscriptionPayload;
import java.util.List;
import retrofit2.Call;
import sc.RadonApiService;

/**
 * Reads the customer's subscriptions (version 3).
 */
public class EcomApiSubscriptionGetRequest extends EcomApiRequest<Void, List<EcomSubscriptionPayload>> {
    /**
     * Takes only header values. No subscription id or filter is given to this call.
     */
    public EcomApiSubscriptionGetRequest(String apiVersion, String appId, String agent, String cookies, String userAgent) {
        super(apiVersion, userAgent, cookies, appId, null, null);
        mAgent = agent;
    }

    @Override
    protected Call<List<EcomSubscriptionPayload>> getRetrofitCall(RadonApiService api) {
        // Passes only the shared header values and the JWT field.
        return api.subscriptionGet(mApiVersion, mUserAgent, mCookies, mAppId, mAgent, mJwToken);
    }
}
