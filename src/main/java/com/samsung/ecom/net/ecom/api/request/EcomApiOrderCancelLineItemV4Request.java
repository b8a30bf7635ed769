/*
 * Sends a cancel payload for line items and returns the order in its version-4 form. Its fields,
 * constructor order and call shape match the version-3 request; only the response type and service
 * method differ.
 */
package com.samsung.ecom.net.ecom.api.request;

import com.samsung.ecom.net.ecom.api.model.EcomOrderCancelPayload;
import com.samsung.ecom.net.ecom.api.model.v4.EcomOrderContainerV4;
import retrofit2.Call;
import sc.RadonApiService;

/**
 * Cancels line items of an order.
 */
public class EcomApiOrderCancelLineItemV4Request extends EcomApiRequest<EcomOrderCancelPayload, EcomOrderContainerV4> {
    private final String mSearchToken;
    private final String mOrderId;

    /**
     * searchToken sits before cookies, the same as in the version-3 constructor, so both accept
     * identical argument lists.
     */
    public EcomApiOrderCancelLineItemV4Request(String apiVersion, String appId, String agent, String searchToken, String cookies, String orderId, EcomOrderCancelPayload payload, String userAgent) {
        super(apiVersion, userAgent, cookies, appId, payload, null);
        mAgent = agent;
        mSearchToken = searchToken;
        mOrderId = orderId;
    }

    @Override
    protected Call<EcomOrderContainerV4> getRetrofitCall(RadonApiService api) {
        // The body follows search token and order id.
        return api.orderCancelLineItemV4(mApiVersion, mUserAgent, mCookies, mAppId, mAgent, mJwToken, mSearchToken, mOrderId, mInput);
    }
}
