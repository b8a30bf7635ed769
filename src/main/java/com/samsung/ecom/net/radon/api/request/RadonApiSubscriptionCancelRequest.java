/*
 * Cancels a subscription by id through RadonNoRetryApi.cancelSubscription. The
 * EcomSubscriptionCancelPayload is handed to the superclass and later passed as mInput. The
 * subscription id is used both as the subscriptionId path parameter and as a call argument. The
 * server's reply is read as an EcomSubscriptionParentPayload.
 */
package com.samsung.ecom.net.radon.api.request;

import com.samsung.ecom.net.ecom.api.model.EcomSubscriptionCancelPayload;
import com.samsung.ecom.net.ecom.api.model.EcomSubscriptionParentPayload;
import com.samsung.ecom.net.radon.api.request.common.RadonApiNoRetryRequest;
import com.samsung.ecom.net.radon.api.response.common.RadonResponsePayload;

import server.RadonNoRetryApi;

import retrofit2.Call;

public class RadonApiSubscriptionCancelRequest extends RadonApiNoRetryRequest<EcomSubscriptionCancelPayload, EcomSubscriptionParentPayload> {

    /**
     * This field is not final, but it is assigned only in the constructor.
     */
    private String subscriptionId;

    public RadonApiSubscriptionCancelRequest(String subscriptionId, EcomSubscriptionCancelPayload cancelPayload) {
        super(cancelPayload);
        this.subscriptionId = subscriptionId;
    }

    @Override
    protected Call<RadonResponsePayload<EcomSubscriptionParentPayload>> getRetrofitCall(RadonNoRetryApi api) {
        return api.cancelSubscription(
                getApiVersion(),
                getHeaders(),
                subscriptionId,
                mInput
        );
    }

    @Override
    protected void initPathParams() {
        addPathParam("subscriptionId", subscriptionId);
    }
}
