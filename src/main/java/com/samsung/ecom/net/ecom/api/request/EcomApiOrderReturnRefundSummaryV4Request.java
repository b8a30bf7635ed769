/*
 * Version-4 form of the refund summary. It sends the same payload class as version 3 without a
 * search token and reads a V4 refund summary in reply.
 */
package com.samsung.ecom.net.ecom.api.request;

import com.samsung.ecom.net.ecom.api.model.EcomOrderReturnRefundSummaryPayload;
import com.samsung.ecom.net.ecom.api.model.v4.EcomOrderReturnRefundSummary;
import retrofit2.Call;
import sc.RadonApiService;

/**
 * Works out what a return would refund.
 */
public class EcomApiOrderReturnRefundSummaryV4Request extends EcomApiRequest<EcomOrderReturnRefundSummaryPayload, EcomOrderReturnRefundSummary> {
    private final String mOrderId;

    /**
     * Same parameter order as the version-3 constructor, with the search token removed.
     */
    public EcomApiOrderReturnRefundSummaryV4Request(String apiVersion, String appId, String agent, String cookies, String userAgent, EcomOrderReturnRefundSummaryPayload payload, String orderId) {
        super(apiVersion, userAgent, cookies, appId, payload, null);
        mAgent = agent;
        mOrderId = orderId;
    }

    @Override
    protected Call<EcomOrderReturnRefundSummary> getRetrofitCall(RadonApiService api) {
        // Like version 3, the payload comes before the order id.
        return api.orderReturnRefundSummaryV4(mApiVersion, mUserAgent, mCookies, mAppId, mAgent, mJwToken, mInput, mOrderId);
    }
}
