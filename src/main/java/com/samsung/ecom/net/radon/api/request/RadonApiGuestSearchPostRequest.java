/*
 * Sends a guest order search payload through the no-retry API and expects a search result of order
 * containers. The payload is the only input, so no path parameters are registered, and the call
 * takes only the version, the headers and the body.
 */
package com.samsung.ecom.net.radon.api.request;

import com.samsung.ecom.net.ecom.api.model.EcomGuestSearchPayload;
import com.samsung.ecom.net.ecom.api.model.EcomOrderContainerSearch;
import com.samsung.ecom.net.radon.api.request.common.RadonApiNoRetryRequest;
import com.samsung.ecom.net.radon.api.response.common.RadonResponsePayload;

import server.RadonNoRetryApi;

import retrofit2.Call;

public class RadonApiGuestSearchPostRequest extends RadonApiNoRetryRequest<EcomGuestSearchPayload, EcomOrderContainerSearch> {

    public RadonApiGuestSearchPostRequest(final EcomGuestSearchPayload ecomGuestSearchPayload) {
        super(ecomGuestSearchPayload);
    }

    @Override
    protected void initPathParams() {
    }

    @Override
    protected Call<RadonResponsePayload<EcomOrderContainerSearch>> getRetrofitCall(final RadonNoRetryApi api) {
        return api.searchGuestOrder(getApiVersion(), getHeaders(), mInput);
    }
}
