/*
 * Posts a credit application payload with a flow id through a Retrofit call and returns the
 * resulting credit application. The request shape matches the account-link request, differing only
 * in body type and service method.
 */
package com.samsung.ecom.net.ecom.api.request;

import com.samsung.ecom.net.ecom.api.model.EcomCreditApplication;
import com.samsung.ecom.net.ecom.api.model.EcomCreditApplicationPayload;
import retrofit2.Call;
import sc.RadonApiService;

/**
 * Submits a credit application.
 */
public class EcomApiIdentitySubmitCreditApplicationRequest extends EcomApiRequest<EcomCreditApplicationPayload, EcomCreditApplication> {
    private final String mFlowId;

    public EcomApiIdentitySubmitCreditApplicationRequest(String apiVersion, String appId, String agent, String cookies, String flowId, EcomCreditApplicationPayload payload, String userAgent) {
        // The payload fills super's fifth slot and null the sixth; mAgent follows because super
        // has no agent parameter.
        super(apiVersion, userAgent, cookies, appId, payload, null);
        mAgent = agent;
        mFlowId = flowId;
    }

    @Override
    protected Call<EcomCreditApplication> getRetrofitCall(RadonApiService api) {
        // Order is positional: headers, token, flow id, then body.
        return api.identitySubmitCreditApplication(mApiVersion, mUserAgent, mCookies, mAppId, mAgent, mJwToken, mFlowId, mInput);
    }
}
