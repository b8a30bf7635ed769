/*
 * Fetches subscription data through RadonRetryApi.getSubscription, sending only the API version
 * and headers. The result is wrapped in RadonSubscriptionPayloadOutputWrapper.
 */
package com.samsung.ecom.net.radon.api.request;

import com.samsung.ecom.net.radon.api.model.wrapper.RadonSubscriptionPayloadOutputWrapper;
import com.samsung.ecom.net.radon.api.request.common.RadonApiRetryRequest;
import com.samsung.ecom.net.radon.api.response.common.RadonResponsePayload;

import server.RadonRetryApi;

import retrofit2.Call;

/**
 * Get the subscription information of the current user
 */
public class RadonApiSubscriptionGetRequest extends RadonApiRetryRequest<Void, RadonSubscriptionPayloadOutputWrapper>{

    public RadonApiSubscriptionGetRequest() {
        super(null);
    }

    @Override
    protected Call<RadonResponsePayload<RadonSubscriptionPayloadOutputWrapper>> getRetrofitCall(RadonRetryApi api) {
        return api.getSubscription(getApiVersion(), getHeaders());
    }

    /**
     * No id is part of this request, so no path parameters are registered and the override stays
     * empty.
     */
    @Override
    protected void initPathParams() {
    }
}
