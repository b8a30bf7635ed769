/*
 * Non-retry request that posts a fulfillment inventory status query and returns the status result.
 * It has no path parameters. The request payload passes unchanged as the body to
 * getFulfillmentInventoryStatus, together with the default API version and headers.
 */
package com.samsung.ecom.net.radon.api.request;

import com.samsung.ecom.net.radon.api.model.RadonFulfillmentInventoryStatusRequestPayload;
import com.samsung.ecom.net.radon.api.model.RadonFulfillmentInventoryStatusResultPayload;
import com.samsung.ecom.net.radon.api.request.common.RadonApiNoRetryRequest;
import com.samsung.ecom.net.radon.api.response.common.RadonResponsePayload;

import server.RadonNoRetryApi;

import retrofit2.Call;

public class RadonApiFulfillmentInventoryStatusRequest extends RadonApiNoRetryRequest<RadonFulfillmentInventoryStatusRequestPayload,
    RadonFulfillmentInventoryStatusResultPayload> {
    public RadonApiFulfillmentInventoryStatusRequest(RadonFulfillmentInventoryStatusRequestPayload input) {
        super(input);
    }

    @Override
    protected void initPathParams() {
        // no params for this request
    }

    @Override
    protected Call<RadonResponsePayload<RadonFulfillmentInventoryStatusResultPayload>> getRetrofitCall(RadonNoRetryApi api) {
        return api.getFulfillmentInventoryStatus(getApiVersion(), getHeaders(), mInput);
    }
}
