/*
 * Builds a bodiless Retrofit call that cancels a whole order by order id and external reference
 * id, and returns a status object rather than the order.
 */
package com.samsung.ecom.net.ecom.api.request;

import com.samsung.ecom.net.ecom.api.model.EcomApiStatus;
import retrofit2.Call;
import sc.RadonApiService;

/**
 * Cancels a whole order.
 */
public class EcomApiOrderCancelRequest extends EcomApiRequest<Void, EcomApiStatus> {
    private final String mOrderId;
    /**
     * Sent right after the order id as the last argument.
     */
    private final String mExtRefId;

    public EcomApiOrderCancelRequest(String apiVersion, String appId, String agent, String cookies, String orderId, String extRefId, String userAgent) {
        super(apiVersion, userAgent, cookies, appId, null, null);
        mAgent = agent;
        mOrderId = orderId;
        mExtRefId = extRefId;
    }

    @Override
    protected Call<EcomApiStatus> getRetrofitCall(RadonApiService api) {
        // Both ids are Strings and must stay in this order.
        return api.orderCancel(mApiVersion, mUserAgent, mCookies, mAppId, mAgent, mJwToken, mOrderId, mExtRefId);
    }
}
