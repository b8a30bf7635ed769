/*
 * Asks the API server for an order's payback discount and reads the reply as a V4 order container.
 * The payload is the request input and the order id goes with it.
 */
package com.samsung.ecom.net.ecom.api.request;

import com.samsung.ecom.net.ecom.api.model.v4.EcomOrderContainerV4;
import com.samsung.ecom.net.ecom.api.model.v4.EcomOrderPaybackDiscountRequestPayload;
import retrofit2.Call;
import sc.RadonApiService;

/**
 * Works out the payback discount of an order.
 */
public class EcomApiOrderPaybackDiscountRequest extends EcomApiRequest<EcomOrderPaybackDiscountRequestPayload, EcomOrderContainerV4> {
    private final String mOrderId;

    /**
     * The base constructor takes userAgent second, but here it comes last. Every parameter except
     * the payload is a String, so callers who swap two of them still compile and send wrong
     * values.
     */
    public EcomApiOrderPaybackDiscountRequest(String apiVersion, String appId, String agent, String cookies, EcomOrderPaybackDiscountRequestPayload payload, String userAgent, String orderId) {
        super(apiVersion, userAgent, cookies, appId, payload, null);
        mAgent = agent;
        mOrderId = orderId;
    }

    @Override
    protected Call<EcomOrderContainerV4> getRetrofitCall(RadonApiService api) {
        // In this call the payload comes before the order id. mJwToken is the base field, which
        // starts null because the constructor passes null for it.
        return api.orderPaybackDiscount(mApiVersion, mUserAgent, mCookies, mAppId, mAgent, mJwToken, mInput, mOrderId);
    }
}
