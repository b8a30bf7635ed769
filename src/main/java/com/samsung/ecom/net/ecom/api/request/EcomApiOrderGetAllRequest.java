/*
 * Builds a bodiless Retrofit call listing the customer's orders in the older container form, from
 * the header values alone.
 */
package com.samsung.ecom.net.ecom.api.request;

import com.samsung.ecom.net.ecom.api.model.EcomOrderContainer;
import java.util.List;
import retrofit2.Call;
import sc.RadonApiService;

/**
 * Reads the customer's orders (version 3).
 */
public class EcomApiOrderGetAllRequest extends EcomApiRequest<Void, List<EcomOrderContainer>> {
    public EcomApiOrderGetAllRequest(String apiVersion, String appId, String agent, String cookies, String userAgent) {
        super(apiVersion, userAgent, cookies, appId, null, null);
        mAgent = agent;
    }

    @Override
    protected Call<List<EcomOrderContainer>> getRetrofitCall(RadonApiService api) {
        // No paging or filter values are passed; the call carries only the six header-style
        // arguments.
        return api.orderGetAll(mApiVersion, mUserAgent, mCookies, mAppId, mAgent, mJwToken);
    }
}
