/*
 * Sends a discount payload and returns the order in its version-4 form. The arguments and fields
 * match the version-3 discount request; only the response type and service method differ.
 */
package com.samsung.ecom.net.ecom.api.request;

import com.samsung.ecom.net.ecom.api.model.EcomOrderDiscountApplyPayload;
import com.samsung.ecom.net.ecom.api.model.v4.EcomOrderContainerV4;
import retrofit2.Call;
import sc.RadonApiService;

/**
 * Applies a discount to an order.
 */
public class EcomApiOrderDiscountApplyV4Request extends EcomApiRequest<EcomOrderDiscountApplyPayload, EcomOrderContainerV4> {
    private final String mSearchToken;
    private final String mOrderId;

    /**
     * The same argument order as the version-3 constructor: search token before cookies, then
     * order id and payload.
     */
    public EcomApiOrderDiscountApplyV4Request(String apiVersion, String appId, String agent, String searchToken, String cookies, String orderId, EcomOrderDiscountApplyPayload payload, String userAgent) {
        super(apiVersion, userAgent, cookies, appId, payload, null);
        mAgent = agent;
        mSearchToken = searchToken;
        mOrderId = orderId;
    }

    @Override
    protected Call<EcomOrderContainerV4> getRetrofitCall(RadonApiService api) {
        // Positional: token, search token, order id, body.
        return api.orderDiscountApplyV4(mApiVersion, mUserAgent, mCookies, mAppId, mAgent, mJwToken, mSearchToken, mOrderId, mInput);
    }
}
