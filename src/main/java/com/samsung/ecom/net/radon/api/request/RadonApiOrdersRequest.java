/*
 * Lists orders through the retry API with no body; the boolean fetchAll flag is its only input. It
 * is the only request here that overrides initQueryParams, where it registers fetchAll as a query
 * parameter. The same flag is also passed directly to getOrders.
 */
package com.samsung.ecom.net.radon.api.request;

import com.samsung.ecom.net.radon.api.model.wrapper.RadonOrdersOutputWrapper;
import com.samsung.ecom.net.radon.api.request.common.RadonApiRetryRequest;
import com.samsung.ecom.net.radon.api.response.common.RadonResponsePayload;

import server.RadonRetryApi;

import retrofit2.Call;

public class RadonApiOrdersRequest extends RadonApiRetryRequest<Void, RadonOrdersOutputWrapper> {

    private boolean fetchAll;

    public RadonApiOrdersRequest(boolean fetchAll) {
        super(null);
        this.fetchAll = fetchAll;
    }

    @Override
    protected void initQueryParams() {
        addQueryParam("fetchAll", fetchAll);
    }

    @Override
    protected void initPathParams() {
    }

    @Override
    protected Call<RadonResponsePayload<RadonOrdersOutputWrapper>> getRetrofitCall(RadonRetryApi api) {
        return api.getOrders(getApiVersion(), getHeaders(), fetchAll);
    }
}
