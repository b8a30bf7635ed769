/*
 * Asks the API server what refund a return would give, sending the payload with the order id and
 * search token. The reply is read as a version-3 refund summary.
 */
package com.samsung.ecom.net.ecom.api.request;

import com.samsung.ecom.net.ecom.api.model.EcomOrderReturnRefundSummary;
import com.samsung.ecom.net.ecom.api.model.EcomOrderReturnRefundSummaryPayload;
import retrofit2.Call;
import sc.RadonApiService;

/**
 * Works out what a return would refund (version 3).
 */
public class EcomApiOrderReturnRefundSummaryRequest extends EcomApiRequest<EcomOrderReturnRefundSummaryPayload, EcomOrderReturnRefundSummary> {
    private final String mSearchToken;
    private final String mOrderId;

    /**
     * userAgent is sixth here, between the search token and the payload, unlike in most sibling
     * requests. Since these are all Strings, a wrong order still compiles.
     */
    public EcomApiOrderReturnRefundSummaryRequest(String apiVersion, String appId, String agent, String cookies, String searchToken, String userAgent, EcomOrderReturnRefundSummaryPayload payload, String orderId) {
        super(apiVersion, userAgent, cookies, appId, payload, null);
        mAgent = agent;
        mSearchToken = searchToken;
        mOrderId = orderId;
    }

    @Override
    protected Call<EcomOrderReturnRefundSummary> getRetrofitCall(RadonApiService api) {
        // The payload goes before the order id in this call.
        return api.orderReturnRefundSummary(mApiVersion, mUserAgent, mCookies, mAppId, mAgent, mJwToken, mSearchToken, mInput, mOrderId);
    }
}
