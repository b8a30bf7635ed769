/*
 * Applies a return's discount to an order on the API server, sending the payload and the order id.
 * The reply is read as a V4 order container.
 */
package com.samsung.ecom.net.ecom.api.request;

import com.samsung.ecom.net.ecom.api.model.v4.EcomOrderContainerV4;
import com.samsung.ecom.net.ecom.api.model.v4.EcomOrderReturnDiscountRequestPayload;
import retrofit2.Call;
import sc.RadonApiService;

/**
 * Applies the discount of a return to an order.
 */
public class EcomApiOrderReturnDiscountApplyRequest extends EcomApiRequest<EcomOrderReturnDiscountRequestPayload, EcomOrderContainerV4> {
    private final String mOrderId;

    /**
     * Here orderId comes before the payload and userAgent is last, while the base takes userAgent
     * second. The headers and ids are all Strings, so a swapped argument still compiles.
     */
    public EcomApiOrderReturnDiscountApplyRequest(String apiVersion, String appId, String agent, String cookies, String orderId, EcomOrderReturnDiscountRequestPayload payload, String userAgent) {
        super(apiVersion, userAgent, cookies, appId, payload, null);
        mAgent = agent;
        mOrderId = orderId;
    }

    @Override
    protected Call<EcomOrderContainerV4> getRetrofitCall(RadonApiService api) {
        // Unlike the payback discount request, the order id comes before the payload here.
        return api.orderReturnDiscountApply(mApiVersion, mUserAgent, mCookies, mAppId, mAgent, mJwToken, mOrderId, mInput);
    }
}
