/*
 * Sends location data to the API server and reads back the customer's location payload.
 */
package com.samsung.ecom.net.ecom.api.request;

import com.samsung.ecom.net.ecom.api.model.EcomUserLocationRequestPayload;
import com.samsung.ecom.net.ecom.api.model.EcomUserLocationResponsePayload;
import retrofit2.Call;
import sc.RadonApiService;

/**
 * Finds where the customer is from the given location data.
 */
public class EcomApiUserLocationRequest extends EcomApiRequest<EcomUserLocationRequestPayload, EcomUserLocationResponsePayload> {
    /**
     * The payload comes before userAgent, which is last here but second in the base.
     */
    public EcomApiUserLocationRequest(String apiVersion, String appId, String agent, String cookies, EcomUserLocationRequestPayload payload, String userAgent) {
        super(apiVersion, userAgent, cookies, appId, payload, null);
        mAgent = agent;
    }

    @Override
    protected Call<EcomUserLocationResponsePayload> getRetrofitCall(RadonApiService api) {
        // The location payload is the only argument after the shared header values.
        return api.userLocation(mApiVersion, mUserAgent, mCookies, mAppId, mAgent, mJwToken, mInput);
    }
}
