/*
 * Builds a bodiless Retrofit call listing the customer's orders in version-4 form, from the header
 * values alone.
 */
package com.samsung.ecom.net.ecom.api.request;

import com.samsung.ecom.net.ecom.api.model.v4.EcomOrderContainerV4;
import java.util.List;
import retrofit2.Call;
import sc.RadonApiService;

/**
 * Reads the customer's orders.
 */
public class EcomApiOrderGetAllV4Request extends EcomApiRequest<Void, List<EcomOrderContainerV4>> {
    public EcomApiOrderGetAllV4Request(String apiVersion, String appId, String agent, String cookies, String userAgent) {
        super(apiVersion, userAgent, cookies, appId, null, null);
        mAgent = agent;
    }

    @Override
    protected Call<List<EcomOrderContainerV4>> getRetrofitCall(RadonApiService api) {
        // Mirrors the version-3 call except for the service method and the element type of the
        // list.
        return api.orderGetAllV4(mApiVersion, mUserAgent, mCookies, mAppId, mAgent, mJwToken);
    }
}
