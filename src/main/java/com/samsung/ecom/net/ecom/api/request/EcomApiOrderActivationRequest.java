/*
 * Builds a bodiless Retrofit call that activates a device line, identified by order id, line item
 * id, carrier and activation type. It returns the updated version-4 order. The constructor stores
 * the four values, and getRetrofitCall appends them after the header values.
 */
package com.samsung.ecom.net.ecom.api.request;

import com.samsung.ecom.net.ecom.api.model.v4.EcomOrderContainerV4;
import retrofit2.Call;
import sc.RadonApiService;

/**
 * Activates the line of an order's device with its carrier.
 */
public class EcomApiOrderActivationRequest extends EcomApiRequest<Void, EcomOrderContainerV4> {
    private final String mOrderId;
    private final String mLineItemId;
    private final String mCarrier;
    private final String mActivationType;

    /**
     * The four identifiers come last here and keep the same order in the service call.
     */
    public EcomApiOrderActivationRequest(String apiVersion, String appId, String agent, String cookies, String userAgent, String orderId, String lineItemId, String carrier, String activationType) {
        super(apiVersion, userAgent, cookies, appId, null, null);
        mAgent = agent;
        mOrderId = orderId;
        mLineItemId = lineItemId;
        mCarrier = carrier;
        mActivationType = activationType;
    }

    @Override
    protected Call<EcomOrderContainerV4> getRetrofitCall(RadonApiService api) {
        // All four trailing values are Strings; swapping carrier and activation type would compile
        // but send the wrong values.
        return api.orderActivation(mApiVersion, mUserAgent, mCookies, mAppId, mAgent, mJwToken, mOrderId, mLineItemId, mCarrier, mActivationType);
    }
}
