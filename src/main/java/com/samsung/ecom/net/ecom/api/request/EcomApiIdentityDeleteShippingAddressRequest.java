/*
 * Builds the call that deletes one address by its id, with no body, and returns a status object.
 */
package com.samsung.ecom.net.ecom.api.request;

import com.samsung.ecom.net.ecom.api.model.EcomApiStatus;
import retrofit2.Call;
import sc.RadonApiService;

/**
 * Deletes an address of the customer's address book.
 */
public class EcomApiIdentityDeleteShippingAddressRequest extends EcomApiRequest<Void, EcomApiStatus> {
    private final String mAddressId;

    public EcomApiIdentityDeleteShippingAddressRequest(String apiVersion, String appId, String agent, String cookies, String addressId, String userAgent) {
        super(apiVersion, userAgent, cookies, appId, null, null);
        mAgent = agent;
        // The address id is the only value that picks what is deleted.
        mAddressId = addressId;
    }

    @Override
    protected Call<EcomApiStatus> getRetrofitCall(RadonApiService api) {
        // The Call sends nothing until the caller runs it.
        return api.identityDeleteShippingAddress(mApiVersion, mUserAgent, mCookies, mAppId, mAgent, mJwToken, mAddressId);
    }
}
