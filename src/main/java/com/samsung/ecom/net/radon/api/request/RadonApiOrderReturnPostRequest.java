/*
 * Posts a return payload for a whole order through the no-retry API and expects the updated order
 * container. Unlike the line-item return, it takes no token, so only the base headers are sent.
 * The order id is stored, registered as "orderId", and passed directly to returnOrder.
 */
package com.samsung.ecom.net.radon.api.request;

import com.samsung.ecom.net.ecom.api.model.EcomOrderContainer;
import com.samsung.ecom.net.ecom.api.model.EcomOrderReturnPayload;
import com.samsung.ecom.net.radon.api.request.common.RadonApiNoRetryRequest;
import com.samsung.ecom.net.radon.api.response.common.RadonResponsePayload;

import server.RadonNoRetryApi;

import retrofit2.Call;

public class RadonApiOrderReturnPostRequest extends RadonApiNoRetryRequest<EcomOrderReturnPayload, EcomOrderContainer> {

    private final String orderId;

    public RadonApiOrderReturnPostRequest(final String orderId, final EcomOrderReturnPayload ecomOrderReturnPayload) {
        super(ecomOrderReturnPayload);
        this.orderId = orderId;
    }

    @Override
    protected void initPathParams() {
        addPathParam("orderId", orderId);
    }

    @Override
    protected Call<RadonResponsePayload<EcomOrderContainer>> getRetrofitCall(final RadonNoRetryApi api) {
        return api.returnOrder(getApiVersion(), getHeaders(), orderId, mInput);
    }
}
