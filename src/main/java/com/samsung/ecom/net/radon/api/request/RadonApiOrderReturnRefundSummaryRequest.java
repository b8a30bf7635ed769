/*
 * Asks for the return refund summary of one order through the no-retry API by posting a summary
 * payload, and expects a summary model back. The constructor stores the order id, and
 * initPathParams registers it as "orderId". getRetrofitCall then passes the id and the inherited
 * payload to getReturnRefundSummary.
 */
package com.samsung.ecom.net.radon.api.request;

import com.samsung.ecom.net.ecom.api.model.EcomOrderReturnRefundSummary;
import com.samsung.ecom.net.ecom.api.model.EcomOrderReturnRefundSummaryPayload;
import com.samsung.ecom.net.radon.api.request.common.RadonApiNoRetryRequest;
import com.samsung.ecom.net.radon.api.response.common.RadonResponsePayload;

import server.RadonNoRetryApi;

import retrofit2.Call;

public class RadonApiOrderReturnRefundSummaryRequest extends RadonApiNoRetryRequest<EcomOrderReturnRefundSummaryPayload, EcomOrderReturnRefundSummary> {

    private final String orderId;

    public RadonApiOrderReturnRefundSummaryRequest(final String orderId, final EcomOrderReturnRefundSummaryPayload ecomOrderReturnRefundSummaryPayload) {
        super(ecomOrderReturnRefundSummaryPayload);
        this.orderId = orderId;
    }

    @Override
    protected void initPathParams() {
        addPathParam("orderId", orderId);
    }

    /**
     * Version and headers both come from the base class, so this request adds only the id and the
     * body.
     */
    @Override
    protected Call<RadonResponsePayload<EcomOrderReturnRefundSummary>> getRetrofitCall(final RadonNoRetryApi api) {
        return api.getReturnRefundSummary(getApiVersion(), getHeaders(), orderId, mInput);
    }
}
