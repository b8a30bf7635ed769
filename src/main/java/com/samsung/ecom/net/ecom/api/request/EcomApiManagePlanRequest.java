/*
 * Sends a plan-change payload and returns the subscription in its version-4 form. The constructor
 * takes user agent before payload, and the base class keeps both for the Retrofit call.
 */
package com.samsung.ecom.net.ecom.api.request;

import com.samsung.ecom.net.ecom.api.model.EcomManagePlanPayload;
import com.samsung.ecom.net.ecom.api.model.v4.EcomSubscriptionPayloadV4;
import retrofit2.Call;
import sc.RadonApiService;

/**
 * Changes the plan of a subscription.
 */
public class EcomApiManagePlanRequest extends EcomApiRequest<EcomManagePlanPayload, EcomSubscriptionPayloadV4> {
    public EcomApiManagePlanRequest(String apiVersion, String appId, String agent, String cookies, String userAgent, EcomManagePlanPayload payload) {
        // Arguments are reordered for super: user agent moves ahead of cookies and app id, and the
        // payload takes the body slot.
        super(apiVersion, userAgent, cookies, appId, payload, null);
        mAgent = agent;
    }

    @Override
    protected Call<EcomSubscriptionPayloadV4> getRetrofitCall(RadonApiService api) {
        // mInput is sent last, after the token.
        return api.managePlan(mApiVersion, mUserAgent, mCookies, mAppId, mAgent, mJwToken, mInput);
    }
}
