/*
 * Cancels a subscription by id on the API server, sending a cancel payload. The reply is read as
 * the parent subscription payload.
 */
package com.samsung.ecom.net.ecom.api.request;

import com.samsung.ecom.net.ecom.api.model.EcomSubscriptionCancelPayload;
import com.samsung.ecom.net.ecom.api.model.EcomSubscriptionParentPayload;
import retrofit2.Call;
import sc.RadonApiService;

/**
 * Cancels a subscription.
 */
public class EcomApiSubscriptionCancelRequest extends EcomApiRequest<EcomSubscriptionCancelPayload, EcomSubscriptionParentPayload> {
    private final String mSubscriptionId;

    /**
     * The subscription id comes before the payload, and userAgent is last. The base takes
     * userAgent second, and swapped Strings still compile.
     */
    public EcomApiSubscriptionCancelRequest(String apiVersion, String appId, String agent, String cookies, String subscriptionId, EcomSubscriptionCancelPayload payload, String userAgent) {
        super(apiVersion, userAgent, cookies, appId, payload, null);
        mAgent = agent;
        mSubscriptionId = subscriptionId;
    }

    @Override
    protected Call<EcomSubscriptionParentPayload> getRetrofitCall(RadonApiService api) {
        // The subscription id comes before the payload.
        return api.subscriptionCancel(mApiVersion, mUserAgent, mCookies, mAppId, mAgent, mJwToken, mSubscriptionId, mInput);
    }
}
