/*
 * Sends a setup-plan payload to the API server. The reply carries no body to read, so the output
 * type is Void.
 */
package com.samsung.ecom.net.ecom.api.request;

import com.samsung.ecom.net.ecom.api.model.EcomSetupPlanPayload;
import retrofit2.Call;
import sc.RadonApiService;

/**
 * Sets up the plan of a subscription.
 */
public class EcomApiSetupPlanRequest extends EcomApiRequest<EcomSetupPlanPayload, Void> {
    /**
     * Only header values and the payload are taken. userAgent comes fifth here, before the
     * payload.
     */
    public EcomApiSetupPlanRequest(String apiVersion, String appId, String agent, String cookies, String userAgent, EcomSetupPlanPayload payload) {
        super(apiVersion, userAgent, cookies, appId, payload, null);
        mAgent = agent;
    }

    @Override
    protected Call<Void> getRetrofitCall(RadonApiService api) {
        // The payload is the last argument.
        return api.setupPlan(mApiVersion, mUserAgent, mCookies, mAppId, mAgent, mJwToken, mInput);
    }
}
