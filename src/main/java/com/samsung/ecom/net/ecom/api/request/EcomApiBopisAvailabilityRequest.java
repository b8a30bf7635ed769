/*
 * Builds the store pick-up availability call from a payload and the shared header values;
 * getRetrofitCall turns them into a Retrofit call on the service.
 */
package com.samsung.ecom.net.ecom.api.request;

import com.samsung.ecom.net.ecom.api.model.v4.EcomBopisAvailabilityRequestPayload;
import com.samsung.ecom.net.ecom.api.model.v4.EcomBopisAvailabilityResponsePayload;
import retrofit2.Call;
import sc.RadonApiService;

/**
 * Asks which stores can hand over the given items (buy online, pick up in store).
 */
public class EcomApiBopisAvailabilityRequest extends EcomApiRequest<EcomBopisAvailabilityRequestPayload, EcomBopisAvailabilityResponsePayload> {
    public EcomApiBopisAvailabilityRequest(String apiVersion, String appId, String agent, String cookies, EcomBopisAvailabilityRequestPayload payload, String userAgent) {
        // The base constructor takes the user agent second and the app id fourth, unlike this
        // constructor's order; all are Strings, so a swap would still compile.
        super(apiVersion, userAgent, cookies, appId, payload, null);
        mAgent = agent;
    }

    @Override
    protected Call<EcomBopisAvailabilityResponsePayload> getRetrofitCall(RadonApiService api) {
        // This only creates the Call; Retrofit sends nothing until the caller executes or enqueues
        // it.
        return api.bopisAvailability(mApiVersion, mUserAgent, mCookies, mAppId, mAgent, mJwToken, mInput);
    }
}
