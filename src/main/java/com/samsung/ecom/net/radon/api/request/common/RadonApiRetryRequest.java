/*
 * Ties RadonApiRequest to the retrying Retrofit instance and API interface from RadonRetryServer.
 * Subclasses then supply only their parameters and the call. send() reads the API on every run and
 * reads the Retrofit instance only to convert an error body.
 */
package com.samsung.ecom.net.radon.api.request.common;

import server.RadonRetryApi;
import server.RadonRetryServer;

import retrofit2.Retrofit;

public abstract class RadonApiRetryRequest<EcomInputType, EcomOutputType> extends RadonApiRequest<RadonRetryApi, EcomInputType, EcomOutputType> {
    public RadonApiRetryRequest(EcomInputType ecomInputType) {
        super(ecomInputType);
    }

    @Override
    protected Retrofit getRetrofit() {
        return RadonRetryServer.getRetrofit();
    }

    @Override
    protected RadonRetryApi getServerApi() {
        return RadonRetryServer.getServerApi();
    }

}
