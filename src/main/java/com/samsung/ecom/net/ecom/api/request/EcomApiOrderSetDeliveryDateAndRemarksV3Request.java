/*
 * Version-3 form of setting delivery date and remarks. It takes a Radon params payload and a
 * search token besides the order id, and reads a version-3 order container in reply.
 */
package com.samsung.ecom.net.ecom.api.request;

import com.samsung.ecom.net.ecom.api.model.EcomOrderContainer;
import com.samsung.ecom.net.radon.api.model.RadonSetDeliveryDateAndRemarksParamsPayload;
import retrofit2.Call;
import sc.RadonApiService;

/**
 * Sets the delivery date and the delivery remarks of an order (version 3).
 */
public class EcomApiOrderSetDeliveryDateAndRemarksV3Request extends EcomApiRequest<RadonSetDeliveryDateAndRemarksParamsPayload, EcomOrderContainer> {
    private final String mOrderId;
    private final String mSearchToken;

    /**
     * Same order as the V4 constructor with searchToken inserted before the payload. This lets
     * callers of either version list the shared arguments alike.
     */
    public EcomApiOrderSetDeliveryDateAndRemarksV3Request(String apiVersion, String appId, String agent, String cookies, String orderId, String userAgent, String searchToken, RadonSetDeliveryDateAndRemarksParamsPayload payload) {
        super(apiVersion, userAgent, cookies, appId, payload, null);
        mAgent = agent;
        mOrderId = orderId;
        mSearchToken = searchToken;
    }

    @Override
    protected Call<EcomOrderContainer> getRetrofitCall(RadonApiService api) {
        // Here the order id comes before the search token, the reverse of the version-3 return
        // requests.
        return api.orderSetDeliveryDateAndRemarksV3(mApiVersion, mUserAgent, mCookies, mAppId, mAgent, mJwToken, mOrderId, mSearchToken, mInput);
    }
}
