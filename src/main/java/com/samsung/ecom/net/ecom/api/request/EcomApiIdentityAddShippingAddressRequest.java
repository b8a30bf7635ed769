/*
 * Builds the call that adds an address payload to the customer's address book and returns the
 * address response payload; no id argument is sent.
 */
package com.samsung.ecom.net.ecom.api.request;

import com.samsung.ecom.net.ecom.api.model.EcomIdentityAddressRequestPayload;
import com.samsung.ecom.net.ecom.api.model.EcomIdentityAddressResponsePayload;
import retrofit2.Call;
import sc.RadonApiService;

/**
 * Adds an address to the customer's address book.
 */
public class EcomApiIdentityAddShippingAddressRequest extends EcomApiRequest<EcomIdentityAddressRequestPayload, EcomIdentityAddressResponsePayload> {
    public EcomApiIdentityAddShippingAddressRequest(String apiVersion, String appId, String agent, String cookies, EcomIdentityAddressRequestPayload payload, String userAgent) {
        super(apiVersion, userAgent, cookies, appId, payload, null);
        // The agent is not a base-constructor parameter, so it is assigned here after super
        // returns.
        mAgent = agent;
    }

    @Override
    protected Call<EcomIdentityAddressResponsePayload> getRetrofitCall(RadonApiService api) {
        // Only the payload and header values are sent.
        return api.identityAddShippingAddress(mApiVersion, mUserAgent, mCookies, mAppId, mAgent, mJwToken, mInput);
    }
}
