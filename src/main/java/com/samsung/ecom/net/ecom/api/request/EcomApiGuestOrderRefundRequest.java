/*
 * Builds the refund call for a guest order id with a refund payload and returns the refund result.
 */
package com.samsung.ecom.net.ecom.api.request;

import com.samsung.ecom.net.ecom.api.model.EcomOrderRefundPayload;
import com.samsung.ecom.net.ecom.api.model.EcomOrderRefundResult;
import retrofit2.Call;
import sc.RadonApiService;

/**
 * Asks for the refund of a guest order.
 */
public class EcomApiGuestOrderRefundRequest extends EcomApiRequest<EcomOrderRefundPayload, EcomOrderRefundResult> {
    private final String mOrderId;

    public EcomApiGuestOrderRefundRequest(String apiVersion, String appId, String agent, String cookies, EcomOrderRefundPayload payload, String orderId, String userAgent) {
        super(apiVersion, userAgent, cookies, appId, payload, null);
        mAgent = agent;
        // The order id is kept in this class and sent after the payload.
        mOrderId = orderId;
    }

    @Override
    protected Call<EcomOrderRefundResult> getRetrofitCall(RadonApiService api) {
        // Here the payload comes before the order id.
        return api.guestOrderRefund(mApiVersion, mUserAgent, mCookies, mAppId, mAgent, mJwToken, mInput, mOrderId);
    }
}
