/*
 * Builds a Retrofit call whose result is the raw OkHttp response body, so the key arrives
 * unconverted. The caller reads it and should close the body afterward.
 */
package com.samsung.ecom.net.ecom.api.request;

import okhttp3.ResponseBody;
import retrofit2.Call;
import sc.RadonApiService;

/**
 * Reads the key order payment data is encrypted with.
 */
public class EcomApiOrderGetPublicKeyRequest extends EcomApiRequest<Void, ResponseBody> {
    public EcomApiOrderGetPublicKeyRequest(String apiVersion, String appId, String agent, String cookies, Void payload, String userAgent) {
        super(apiVersion, userAgent, cookies, appId, null, null);
        mAgent = agent;
    }

    @Override
    protected Call<ResponseBody> getRetrofitCall(RadonApiService api) {
        // Only header values are sent; no order id is needed to get this key.
        return api.orderGetPublicKey(mApiVersion, mUserAgent, mCookies, mAppId, mAgent, mJwToken);
    }
}
