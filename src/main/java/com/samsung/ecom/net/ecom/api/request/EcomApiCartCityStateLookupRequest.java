/*
 * Builds the postal code lookup call from a lookup payload; no cart id is sent, and the reply is a
 * city and state payload.
 */
package com.samsung.ecom.net.ecom.api.request;

import com.samsung.ecom.net.ecom.api.model.EcomCartCityStateLookupResponsePayload;
import com.samsung.ecom.net.ecom.api.model.EcomPurchaseFlowCityStateLookupRequestPayload;
import retrofit2.Call;
import sc.RadonApiService;

/**
 * Looks up the city and state of a postal code.
 */
public class EcomApiCartCityStateLookupRequest extends EcomApiRequest<EcomPurchaseFlowCityStateLookupRequestPayload, EcomCartCityStateLookupResponsePayload> {
    public EcomApiCartCityStateLookupRequest(String apiVersion, String appId, String agent, String cookies, EcomPurchaseFlowCityStateLookupRequestPayload payload, String userAgent) {
        // This constructor takes userAgent last while the base takes it second; reordering these
        // Strings compiles, so the mapping must stay as written.
        super(apiVersion, userAgent, cookies, appId, payload, null);
        mAgent = agent;
    }

    @Override
    protected Call<EcomCartCityStateLookupResponsePayload> getRetrofitCall(RadonApiService api) {
        // Only the payload and header values are sent; the Call does nothing until the caller runs
        // it.
        return api.cartCityStateLookup(mApiVersion, mUserAgent, mCookies, mAppId, mAgent, mJwToken, mInput);
    }
}
