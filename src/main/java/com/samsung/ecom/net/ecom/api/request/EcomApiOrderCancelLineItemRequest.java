/*
 * Sends a cancel payload for line items of an order found by search token and order id, returning
 * the older order container. The payload travels as the body after the token and ids.
 */
package com.samsung.ecom.net.ecom.api.request;

import com.samsung.ecom.net.ecom.api.model.EcomOrderCancelPayload;
import com.samsung.ecom.net.ecom.api.model.EcomOrderContainer;
import retrofit2.Call;
import sc.RadonApiService;

/**
 * Cancels line items of an order (version 3).
 */
public class EcomApiOrderCancelLineItemRequest extends EcomApiRequest<EcomOrderCancelPayload, EcomOrderContainer> {
    private final String mSearchToken;
    private final String mOrderId;

    /**
     * The search token is taken before cookies here, so callers must pass arguments in this exact
     * order; each is a String, and a swap would still compile.
     */
    public EcomApiOrderCancelLineItemRequest(String apiVersion, String appId, String agent, String searchToken, String cookies, String orderId, EcomOrderCancelPayload payload, String userAgent) {
        super(apiVersion, userAgent, cookies, appId, payload, null);
        mAgent = agent;
        mSearchToken = searchToken;
        mOrderId = orderId;
    }

    @Override
    protected Call<EcomOrderContainer> getRetrofitCall(RadonApiService api) {
        // The body comes last, after search token and order id.
        return api.orderCancelLineItem(mApiVersion, mUserAgent, mCookies, mAppId, mAgent, mJwToken, mSearchToken, mOrderId, mInput);
    }
}
