package com.samsung.ecom.net.ecom.api.request;

import okhttp3.ResponseBody;
import retrofit2.Call;
import sc.RadonApiService;

/**
 * Reads the key card data is encrypted with before it goes into a cart.
 */
public class EcomApiCartGetPublicKeyRequest extends EcomApiRequest<Void, ResponseBody> {
    public EcomApiCartGetPublicKeyRequest(String apiVersion, String appId, String agent, String cookies, Void payload, String userAgent) {
        super(apiVersion, userAgent, cookies, appId, null, null);
        mAgent = agent;
    }

    @Override
    protected Call<ResponseBody> getRetrofitCall(RadonApiService api) {
        return api.cartGetPublicKey(mApiVersion, mUserAgent, mCookies, mAppId, mAgent, mJwToken);
    }
}
