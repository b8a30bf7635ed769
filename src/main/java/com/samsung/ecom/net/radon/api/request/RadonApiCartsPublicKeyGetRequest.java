/*
 * Retryable request that fetches a public key wrapper with no body, path or query parameters. Only
 * the API version and headers are sent, and the result is read into a wrapper whose key field
 * holds the string.
 */
package com.samsung.ecom.net.radon.api.request;

import com.samsung.ecom.net.radon.api.model.wrapper.RadonCartPublicKeyOutputWrapper;
import com.samsung.ecom.net.radon.api.request.common.RadonApiRetryRequest;
import com.samsung.ecom.net.radon.api.response.common.RadonResponsePayload;

import server.RadonRetryApi;

import retrofit2.Call;

public class RadonApiCartsPublicKeyGetRequest extends

    RadonApiRetryRequest<Void, RadonCartPublicKeyOutputWrapper> {

    public RadonApiCartsPublicKeyGetRequest() {

        super(null);
    }

    @Override
    protected void initPathParams() {

        // no params for this request
    }

    @Override
    protected Call<RadonResponsePayload<RadonCartPublicKeyOutputWrapper>> getRetrofitCall(RadonRetryApi api) {

        return api.getPublicKey(getApiVersion(), getHeaders());
    }
}
