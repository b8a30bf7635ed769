/*
 * Retryable authentication request that posts the auth payload and yields an auth response. A
 * caller may force the API version; otherwise the first getRetrofitCall fills it in from
 * getApiVersion.
 */
package com.samsung.ecom.net.radon.api.request;

import com.samsung.ecom.net.ecom.api.model.EcomAuthRequestPayload;
import com.samsung.ecom.net.ecom.api.model.EcomAuthResponsePayload;
import com.samsung.ecom.net.radon.api.request.common.RadonApiRetryRequest;
import com.samsung.ecom.net.radon.api.response.common.RadonResponsePayload;

import server.RadonRetryApi;

import retrofit2.Call;

public class RadonApiAuthPostRequest extends RadonApiRetryRequest<EcomAuthRequestPayload, EcomAuthResponsePayload> {

    /**
     * Null means no version was forced.
     */
    String version = null;

    public RadonApiAuthPostRequest(EcomAuthRequestPayload input, String forceVersion) {
        super(input);
        version = forceVersion;
    }

    @Override
    protected void initPathParams() {
        // no params for this request
    }

    @Override
    protected Call<RadonResponsePayload<EcomAuthResponsePayload>> getRetrofitCall(RadonRetryApi api) {
        // Once filled, version is reused by every later getRetrofitCall on this instance instead
        // of asking getApiVersion again.
        if (version == null) {
            version = getApiVersion();
        }
        return api.authenticate(version, getHeaders(), mInput);
    }
}
