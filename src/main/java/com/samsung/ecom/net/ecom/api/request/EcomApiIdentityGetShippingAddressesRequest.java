/*
 * Reads the whole address book through a bodiless Retrofit call. The result is a list of the same
 * address type that the single-address request returns.
 */
package com.samsung.ecom.net.ecom.api.request;

import com.samsung.ecom.net.ecom.api.model.EcomIdentityAddressResponsePayload;
import java.util.List;
import retrofit2.Call;
import sc.RadonApiService;

/**
 * Reads the customer's address book.
 */
public class EcomApiIdentityGetShippingAddressesRequest extends EcomApiRequest<Void, List<EcomIdentityAddressResponsePayload>> {
    public EcomApiIdentityGetShippingAddressesRequest(String apiVersion, String appId, String agent, String cookies, String userAgent) {
        super(apiVersion, userAgent, cookies, appId, null, null);
        // Set after super because the base constructor takes no agent value.
        mAgent = agent;
    }

    @Override
    protected Call<List<EcomIdentityAddressResponsePayload>> getRetrofitCall(RadonApiService api) {
        // mJwToken is not assigned in this class; the base class's value at call time is the one
        // sent.
        return api.identityGetShippingAddresses(mApiVersion, mUserAgent, mCookies, mAppId, mAgent, mJwToken);
    }
}
