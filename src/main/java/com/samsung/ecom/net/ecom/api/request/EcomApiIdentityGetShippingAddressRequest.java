/*
 * Fetches one saved address by id through a bodiless Retrofit call. The constructor stores the id,
 * and getRetrofitCall appends it after the shared header values.
 */
package com.samsung.ecom.net.ecom.api.request;

import com.samsung.ecom.net.ecom.api.model.EcomIdentityAddressResponsePayload;
import retrofit2.Call;
import sc.RadonApiService;

/**
 * Reads one address of the customer's address book.
 */
public class EcomApiIdentityGetShippingAddressRequest extends EcomApiRequest<Void, EcomIdentityAddressResponsePayload> {
    /**
     * Fixed at construction, so each address needs its own request object.
     */
    private final String mAddressId;

    public EcomApiIdentityGetShippingAddressRequest(String apiVersion, String appId, String agent, String cookies, String addressId, String userAgent) {
        super(apiVersion, userAgent, cookies, appId, null, null);
        mAgent = agent;
        mAddressId = addressId;
    }

    @Override
    protected Call<EcomIdentityAddressResponsePayload> getRetrofitCall(RadonApiService api) {
        // Every argument is a String, so a swapped order still compiles but sends values to the
        // wrong places.
        return api.identityGetShippingAddress(mApiVersion, mUserAgent, mCookies, mAppId, mAgent, mJwToken, mAddressId);
    }
}
