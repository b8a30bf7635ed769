/*
 * Builds a bodiless Retrofit call for one order by id, returning it in version-4 form. No search
 * token is sent, so only the JWT and headers accompany the id.
 */
package com.samsung.ecom.net.ecom.api.request;

import com.samsung.ecom.net.ecom.api.model.v4.EcomOrderContainerV4;
import retrofit2.Call;
import sc.RadonApiService;

/**
 * Reads one order.
 */
public class EcomApiOrderGetRequest extends EcomApiRequest<Void, EcomOrderContainerV4> {
    private final String mOrderId;

    public EcomApiOrderGetRequest(String apiVersion, String appId, String agent, String cookies, String orderId, String userAgent) {
        super(apiVersion, userAgent, cookies, appId, null, null);
        mAgent = agent;
        // Fixed for the life of the object.
        mOrderId = orderId;
    }

    @Override
    protected Call<EcomOrderContainerV4> getRetrofitCall(RadonApiService api) {
        // The id is the only argument after the token.
        return api.orderGet(mApiVersion, mUserAgent, mCookies, mAppId, mAgent, mJwToken, mOrderId);
    }
}
