/*
 * Sends an encrypted existing-account payload together with a flow id and returns a credit
 * application. The constructor fills the base-class header fields, and getRetrofitCall hands them
 * on in the service's positional order.
 */
package com.samsung.ecom.net.ecom.api.request;

import com.samsung.ecom.net.ecom.api.model.EcomCreditApplication;
import com.samsung.ecom.net.ecom.api.model.EcomTDBankExistingAccountEncryptedPayload;
import retrofit2.Call;
import sc.RadonApiService;

/**
 * Links an existing credit account to the customer.
 */
public class EcomApiIdentityLinkCreditAccountRequest extends EcomApiRequest<EcomTDBankExistingAccountEncryptedPayload, EcomCreditApplication> {
    /**
     * Sent between the token and the body; it stays fixed for this request's lifetime.
     */
    private final String mFlowId;

    public EcomApiIdentityLinkCreditAccountRequest(String apiVersion, String appId, String agent, String cookies, String flowId, EcomTDBankExistingAccountEncryptedPayload payload, String userAgent) {
        // The payload goes to super in its fifth slot, and getRetrofitCall passes the inherited
        // mInput as the final argument.
        super(apiVersion, userAgent, cookies, appId, payload, null);
        mAgent = agent;
        mFlowId = flowId;
    }

    @Override
    protected Call<EcomCreditApplication> getRetrofitCall(RadonApiService api) {
        return api.identityLinkCreditAccount(mApiVersion, mUserAgent, mCookies, mAppId, mAgent, mJwToken, mFlowId, mInput);
    }
}
