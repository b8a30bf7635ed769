/*
 * Ties RadonApiRequest to the no-retry Retrofit instance and API interface from
 * RadonNoRetryServer. Subclasses then supply only their parameters and the call. send() reads the
 * API on every run and reads the Retrofit instance only to convert an error body.
 */
package com.samsung.ecom.net.radon.api.request.common;

import server.RadonNoRetryApi;
import server.RadonNoRetryServer;

import retrofit2.Retrofit;

public abstract class RadonApiNoRetryRequest<EcomInputType, EcomOutputType> extends RadonApiRequest<RadonNoRetryApi, EcomInputType, EcomOutputType> {
    public RadonApiNoRetryRequest(EcomInputType ecomInputType) {
        super(ecomInputType);
    }

    @Override
    protected Retrofit getRetrofit() {
        return RadonNoRetryServer.getRetrofit();
    }

    @Override
    protected RadonNoRetryApi getServerApi() {
        return RadonNoRetryServer.getServerApi();
    }
}
