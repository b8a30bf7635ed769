/*
 * Sets an order's delivery date and remarks on the API server from a V4 params payload. The reply
 * is read as a V4 order container response.
 */
package com.samsung.ecom.net.ecom.api.request;

import com.samsung.ecom.net.ecom.api.model.v4.EcomOrderContainerV4ResponsePayload;
import com.samsung.ecom.net.ecom.api.model.v4.EcomSetDeliveryDateAndRemarksParamsPayload;
import retrofit2.Call;
import sc.RadonApiService;

/**
 * Sets the delivery date and the delivery remarks of an order.
 */
public class EcomApiOrderSetDeliveryDateAndRemarksRequest extends EcomApiRequest<EcomSetDeliveryDateAndRemarksParamsPayload, EcomOrderContainerV4ResponsePayload> {
    private final String mOrderId;

    /**
     * orderId then userAgent then payload, while the base takes userAgent second. The Strings
     * compile in any order, so keep callers matched to this one.
     */
    public EcomApiOrderSetDeliveryDateAndRemarksRequest(String apiVersion, String appId, String agent, String cookies, String orderId, String userAgent, EcomSetDeliveryDateAndRemarksParamsPayload payload) {
        super(apiVersion, userAgent, cookies, appId, payload, null);
        mAgent = agent;
        mOrderId = orderId;
    }

    @Override
    protected Call<EcomOrderContainerV4ResponsePayload> getRetrofitCall(RadonApiService api) {
        // The order id comes before the payload.
        return api.orderSetDeliveryDateAndRemarks(mApiVersion, mUserAgent, mCookies, mAppId, mAgent, mJwToken, mOrderId, mInput);
    }
}
