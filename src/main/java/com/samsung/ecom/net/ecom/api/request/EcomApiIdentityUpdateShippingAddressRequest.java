/*
 * Sends an address payload to change a saved address and returns the stored address. Only header
 * values and the body reach the service; no separate address id is passed.
 */
package com.samsung.ecom.net.ecom.api.request;

import com.samsung.ecom.net.ecom.api.model.EcomIdentityAddressRequestPayload;
import com.samsung.ecom.net.ecom.api.model.EcomIdentityAddressResponsePayload;
import retrofit2.Call;
import sc.RadonApiService;

/**
 * Changes an address of the customer's address book.
 */
public class EcomApiIdentityUpdateShippingAddressRequest extends EcomApiRequest<EcomIdentityAddressRequestPayload, EcomIdentityAddressResponsePayload> {
    public EcomApiIdentityUpdateShippingAddressRequest(String apiVersion, String appId, String agent, String cookies, EcomIdentityAddressRequestPayload payload, String userAgent) {
        // Super receives the payload as its body argument, and getRetrofitCall later sends mInput
        // last.
        super(apiVersion, userAgent, cookies, appId, payload, null);
        mAgent = agent;
    }

    @Override
    protected Call<EcomIdentityAddressResponsePayload> getRetrofitCall(RadonApiService api) {
        // Builds the call without sending it; execution happens wherever the caller runs it.
        return api.identityUpdateShippingAddress(mApiVersion, mUserAgent, mCookies, mAppId, mAgent, mJwToken, mInput);
    }
}
