/*
 * Builds a bodiless Retrofit call for carrier activation status using only the header values. No
 * order or line item id is sent, so the service answers from the token and headers alone.
 */
package com.samsung.ecom.net.ecom.api.request;

import com.samsung.ecom.net.ecom.api.model.EcomCarrierActivationStatusInfo;
import retrofit2.Call;
import sc.RadonApiService;

/**
 * Reads the state of the carrier activations.
 */
public class EcomApiOrderCarrierActivateStatusRequest extends EcomApiRequest<Void, EcomCarrierActivationStatusInfo> {
    public EcomApiOrderCarrierActivateStatusRequest(String apiVersion, String appId, String agent, String cookies, String userAgent) {
        super(apiVersion, userAgent, cookies, appId, null, null);
        mAgent = agent;
    }

    @Override
    protected Call<EcomCarrierActivationStatusInfo> getRetrofitCall(RadonApiService api) {
        // mJwToken is read from the base class when this runs.
        return api.orderCarrierActivateStatus(mApiVersion, mUserAgent, mCookies, mAppId, mAgent, mJwToken);
    }
}
