/*
 * Sends notification preferences for an order and returns a result object. The order id is kept in
 * this class and the payload in the base class, and both are appended after the header values when
 * the call is built.
 */
package com.samsung.ecom.net.ecom.api.request;

import com.samsung.ecom.net.ecom.api.model.v4.EcomNotificationInfo;
import com.samsung.ecom.net.ecom.api.model.v4.EcomNotificationInfoResult;
import retrofit2.Call;
import sc.RadonApiService;

/**
 * Sets how the customer is told about an order.
 */
public class EcomApiOrderNotificationInfoRequest extends EcomApiRequest<EcomNotificationInfo, EcomNotificationInfoResult> {
    private final String mOrderId;

    public EcomApiOrderNotificationInfoRequest(String apiVersion, String appId, String agent, String cookies, String userAgent, String orderId, EcomNotificationInfo payload) {
        // The payload takes super's body slot; null fills the sixth.
        super(apiVersion, userAgent, cookies, appId, payload, null);
        mAgent = agent;
        mOrderId = orderId;
    }

    @Override
    protected Call<EcomNotificationInfoResult> getRetrofitCall(RadonApiService api) {
        // The order id comes before the body.
        return api.orderNotificationInfo(mApiVersion, mUserAgent, mCookies, mAppId, mAgent, mJwToken, mOrderId, mInput);
    }
}
