/*
 * Builds a Retrofit call whose result is the raw OkHttp response body, so no converter shapes the
 * key. The caller reads the bytes and should close the body when done.
 */
package com.samsung.ecom.net.ecom.api.request;

import okhttp3.ResponseBody;
import retrofit2.Call;
import sc.RadonApiService;

/**
 * Reads the key finance data is encrypted with.
 */
public class EcomApiIdentityGetFinancePublicKeyRequest extends EcomApiRequest<Void, ResponseBody> {
    public EcomApiIdentityGetFinancePublicKeyRequest(String apiVersion, String appId, String agent, String cookies, String userAgent) {
        super(apiVersion, userAgent, cookies, appId, null, null);
        mAgent = agent;
    }

    @Override
    protected Call<ResponseBody> getRetrofitCall(RadonApiService api) {
        // The call is only created here; nothing goes out until it is executed or enqueued.
        return api.identityGetFinancePublicKey(mApiVersion, mUserAgent, mCookies, mAppId, mAgent, mJwToken);
    }
}
