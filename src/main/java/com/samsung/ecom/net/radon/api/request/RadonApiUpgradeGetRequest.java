/*
 * Retrieves upgrade configuration for an order. The order id is registered as the orderId path
 * parameter and passed to RadonRetryApi.getUpgradeInfo with the API version and headers. No input
 * object is sent, and the response holds an EcomUpgradeInfoPayload.
 */
package com.samsung.ecom.net.radon.api.request;

import com.samsung.ecom.net.ecom.api.model.EcomUpgradeInfoPayload;
import com.samsung.ecom.net.radon.api.request.common.RadonApiRetryRequest;
import com.samsung.ecom.net.radon.api.response.common.RadonResponsePayload;

import server.RadonRetryApi;

import retrofit2.Call;

/**
 * Gets the upgrade configuration information.
 */
public class RadonApiUpgradeGetRequest extends RadonApiRetryRequest<Void, EcomUpgradeInfoPayload> {

    private final String orderId;

    public RadonApiUpgradeGetRequest(String orderId) {
        super(null);
        this.orderId = orderId;
    }

    @Override
    protected Call<RadonResponsePayload<EcomUpgradeInfoPayload>> getRetrofitCall(RadonRetryApi api) {

        return api.getUpgradeInfo(getApiVersion(), getHeaders(), orderId);
    }

    @Override
    protected void initPathParams() {
        addPathParam("orderId", orderId);
    }
}
