/*
 * Builds a bodiless Retrofit call for an order's open delivery dates. Two flags narrow the
 * request, and the order id and flags follow the shared header values in the call.
 */
package com.samsung.ecom.net.ecom.api.request;

import com.samsung.ecom.net.ecom.api.model.v4.EcomDeliveryDatesAPIResultPayload;
import retrofit2.Call;
import sc.RadonApiService;

/**
 * Reads the delivery dates open for an order's major appliances or TVs.
 */
public class EcomApiOrderAvailableDeliveryDatesRequest extends EcomApiRequest<Void, EcomDeliveryDatesAPIResultPayload> {
    private final String mOrderId;
    /**
     * Boxed Boolean, so null can be passed through unchanged to the service method as well as true
     * or false.
     */
    private final Boolean mIsHa;
    private final Boolean mIsTv;

    public EcomApiOrderAvailableDeliveryDatesRequest(String apiVersion, String appId, String agent, String cookies, String userAgent, String orderId, Boolean isHa, Boolean isTv) {
        super(apiVersion, userAgent, cookies, appId, null, null);
        mAgent = agent;
        mOrderId = orderId;
        mIsHa = isHa;
        mIsTv = isTv;
    }

    @Override
    protected Call<EcomDeliveryDatesAPIResultPayload> getRetrofitCall(RadonApiService api) {
        // Flags are sent in the order appliance, then TV, after the order id.
        return api.orderAvailableDeliveryDates(mApiVersion, mUserAgent, mCookies, mAppId, mAgent, mJwToken, mOrderId, mIsHa, mIsTv);
    }
}
