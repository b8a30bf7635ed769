/*
 * Builds the Retrofit call that sends a fulfillment store-info payload through the no-retry API
 * and expects a list of inventory stores back. The constructor hands the payload to the base
 * class, and getRetrofitCall sends the inherited mInput as the request body along with the base
 * API version and headers.
 */
package com.samsung.ecom.net.radon.api.request;

import com.samsung.ecom.net.radon.api.model.RadonFulfillmentInventoryStore;
import com.samsung.ecom.net.radon.api.model.RadonFulfillmentStoreInfoRequestPayload;
import com.samsung.ecom.net.radon.api.request.common.RadonApiNoRetryRequest;
import com.samsung.ecom.net.radon.api.response.common.RadonResponsePayload;

import server.RadonNoRetryApi;

import java.util.List;

import retrofit2.Call;

public class RadonApiFulfillmentStoreInfoRequest extends RadonApiNoRetryRequest<RadonFulfillmentStoreInfoRequestPayload, List<RadonFulfillmentInventoryStore>> {

    public RadonApiFulfillmentStoreInfoRequest(final RadonFulfillmentStoreInfoRequestPayload input) {
        super(input);
    }

    /**
     * No path parameters are registered, because the endpoint call takes only the version, the
     * headers and the body.
     */
    @Override
    protected void initPathParams() {
    }

    @Override
    protected Call<RadonResponsePayload<List<RadonFulfillmentInventoryStore>>> getRetrofitCall(final RadonNoRetryApi api) {
        return api.getFulfillmentStoreInfo(getApiVersion(), getHeaders(), mInput);
    }
}
