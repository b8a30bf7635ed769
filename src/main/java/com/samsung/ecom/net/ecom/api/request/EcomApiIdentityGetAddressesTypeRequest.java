/*
 * Builds the call that reads the customer's address of one type, sending the type String and no
 * body.
 */
package com.samsung.ecom.net.ecom.api.request;

import com.samsung.ecom.net.ecom.api.model.EcomIdentityAddressResponsePayload;
import retrofit2.Call;
import sc.RadonApiService;

/**
 * Reads the customer's address of one type.
 */
public class EcomApiIdentityGetAddressesTypeRequest extends EcomApiRequest<Void, EcomIdentityAddressResponsePayload> {
    /**
     * Forwarded as given; nothing here checks it against known types.
     */
    private final String mAddressType;

    public EcomApiIdentityGetAddressesTypeRequest(String apiVersion, String appId, String agent, String cookies, String addressType, String userAgent) {
        super(apiVersion, userAgent, cookies, appId, null, null);
        mAgent = agent;
        mAddressType = addressType;
    }

    @Override
    protected Call<EcomIdentityAddressResponsePayload> getRetrofitCall(RadonApiService api) {
        // The response type is the same address payload as the add-address request.
        return api.identityGetAddressesType(mApiVersion, mUserAgent, mCookies, mAppId, mAgent, mJwToken, mAddressType);
    }
}
