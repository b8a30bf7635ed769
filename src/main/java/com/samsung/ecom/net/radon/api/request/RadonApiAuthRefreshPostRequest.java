/*
 * Retryable request that posts an auth refresh payload and yields a new auth response, using the
 * default API version and headers on every call. It has no path parameters, and the refresh data
 * travels in the request body.
 */
package com.samsung.ecom.net.radon.api.request;

import com.samsung.ecom.net.ecom.api.model.EcomAuthRefreshRequestPayload;
import com.samsung.ecom.net.ecom.api.model.EcomAuthResponsePayload;
import com.samsung.ecom.net.radon.api.request.common.RadonApiRetryRequest;
import com.samsung.ecom.net.radon.api.response.common.RadonResponsePayload;

import server.RadonRetryApi;

import retrofit2.Call;

public class RadonApiAuthRefreshPostRequest extends
        RadonApiRetryRequest<EcomAuthRefreshRequestPayload, EcomAuthResponsePayload> {

    public RadonApiAuthRefreshPostRequest(EcomAuthRefreshRequestPayload input) {

        super(input);
    }

    @Override
    protected void initPathParams() {

        // no params for this request
    }

    @Override
    protected Call<RadonResponsePayload<EcomAuthResponsePayload>> getRetrofitCall(RadonRetryApi api) {

        return api.refreshAuth(getApiVersion(), getHeaders(), mInput);
    }
}
