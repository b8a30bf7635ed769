/*
 * Sends a discount payload for an order found by search token and order id, and returns the older
 * order container. The shape matches the version-3 cancel request, with a discount body instead.
 */
package com.samsung.ecom.net.ecom.api.request;

import com.samsung.ecom.net.ecom.api.model.EcomOrderContainer;
import com.samsung.ecom.net.ecom.api.model.EcomOrderDiscountApplyPayload;
import retrofit2.Call;
import sc.RadonApiService;

/**
 * Applies a discount to an order (version 3).
 */
public class EcomApiOrderDiscountApplyRequest extends EcomApiRequest<EcomOrderDiscountApplyPayload, EcomOrderContainer> {
    private final String mSearchToken;
    private final String mOrderId;

    /**
     * searchToken comes before cookies and orderId after, so positional String arguments here are
     * easy to misplace.
     */
    public EcomApiOrderDiscountApplyRequest(String apiVersion, String appId, String agent, String searchToken, String cookies, String orderId, EcomOrderDiscountApplyPayload payload, String userAgent) {
        super(apiVersion, userAgent, cookies, appId, payload, null);
        mAgent = agent;
        mSearchToken = searchToken;
        mOrderId = orderId;
    }

    @Override
    protected Call<EcomOrderContainer> getRetrofitCall(RadonApiService api) {
        // The body is sent last, after the search token and order id.
        return api.orderDiscountApply(mApiVersion, mUserAgent, mCookies, mAppId, mAgent, mJwToken, mSearchToken, mOrderId, mInput);
    }
}
