/*
 * Builds a bodiless Retrofit call that starts carrier activation for one line item of an order and
 * returns the activation info. The ids are fixed at construction and sent after the header values.
 */
package com.samsung.ecom.net.ecom.api.request;

import com.samsung.ecom.net.ecom.api.model.EcomCarrierActivationInfo;
import retrofit2.Call;
import sc.RadonApiService;

/**
 * Starts the carrier activation of an order's device.
 */
public class EcomApiOrderCarrierActivateRequest extends EcomApiRequest<Void, EcomCarrierActivationInfo> {
    private final String mOrderId;
    private final String mLineItemId;

    /**
     * Ids come before user agent in this constructor, unlike some sibling requests.
     */
    public EcomApiOrderCarrierActivateRequest(String apiVersion, String appId, String agent, String cookies, String orderId, String lineItemId, String userAgent) {
        super(apiVersion, userAgent, cookies, appId, null, null);
        mAgent = agent;
        mOrderId = orderId;
        mLineItemId = lineItemId;
    }

    @Override
    protected Call<EcomCarrierActivationInfo> getRetrofitCall(RadonApiService api) {
        // Order id precedes line item id.
        return api.orderCarrierActivate(mApiVersion, mUserAgent, mCookies, mAppId, mAgent, mJwToken, mOrderId, mLineItemId);
    }
}
