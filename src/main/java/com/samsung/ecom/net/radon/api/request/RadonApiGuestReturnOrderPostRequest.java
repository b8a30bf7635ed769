/*
 * Posts a refund payload for a guest order through the no-retry API and expects a refund result.
 * The order id captured by the constructor is used twice, as the "orderId" path parameter and as
 * an explicit argument to returnGuestOrder.
 */
package com.samsung.ecom.net.radon.api.request;

import com.samsung.ecom.net.ecom.api.model.EcomOrderRefundPayload;
import com.samsung.ecom.net.ecom.api.model.EcomOrderRefundResult;
import com.samsung.ecom.net.radon.api.request.common.RadonApiNoRetryRequest;
import com.samsung.ecom.net.radon.api.response.common.RadonResponsePayload;

import server.RadonNoRetryApi;

import retrofit2.Call;

public class RadonApiGuestReturnOrderPostRequest extends RadonApiNoRetryRequest<EcomOrderRefundPayload, EcomOrderRefundResult> {

    private final String orderId;

    public RadonApiGuestReturnOrderPostRequest(final String orderId, final EcomOrderRefundPayload ecomOrderRefundPayload) {
        super(ecomOrderRefundPayload);
        this.orderId = orderId;
    }

    @Override
    protected void initPathParams() {
        addPathParam("orderId", orderId);
    }

    /**
     * Version and headers come from the base class; only the id and the payload are supplied here.
     */
    @Override
    protected Call<RadonResponsePayload<EcomOrderRefundResult>> getRetrofitCall(final RadonNoRetryApi api) {
        return api.returnGuestOrder(getApiVersion(), getHeaders(), orderId, mInput);
    }
}
