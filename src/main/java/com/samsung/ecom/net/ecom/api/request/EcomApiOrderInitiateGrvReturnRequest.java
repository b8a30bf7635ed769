/*
 * Sends device information for an order to start a trade-in return and returns the updated
 * version-4 order. The order id is stored here, and the payload passes through the base class as
 * the body.
 */
package com.samsung.ecom.net.ecom.api.request;

import com.samsung.ecom.net.ecom.api.model.v4.EcomExchangeDeviceInfo2;
import com.samsung.ecom.net.ecom.api.model.v4.EcomOrderContainerV4;
import retrofit2.Call;
import sc.RadonApiService;

/**
 * Starts the return of a trade-in device.
 */
public class EcomApiOrderInitiateGrvReturnRequest extends EcomApiRequest<EcomExchangeDeviceInfo2, EcomOrderContainerV4> {
    private final String mOrderId;

    /**
     * The payload is the last constructor argument but the fifth argument to super.
     */
    public EcomApiOrderInitiateGrvReturnRequest(String apiVersion, String appId, String agent, String cookies, String userAgent, String orderId, EcomExchangeDeviceInfo2 payload) {
        super(apiVersion, userAgent, cookies, appId, payload, null);
        mAgent = agent;
        mOrderId = orderId;
    }

    @Override
    protected Call<EcomOrderContainerV4> getRetrofitCall(RadonApiService api) {
        // The order id precedes the body.
        return api.orderInitiateGrvReturn(mApiVersion, mUserAgent, mCookies, mAppId, mAgent, mJwToken, mOrderId, mInput);
    }
}
