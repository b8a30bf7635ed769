/*
 * Reads one order by id through the retry API and expects an order container. The body type is
 * Void and the constructor passes null to super, so only the version, the headers and the order id
 * reach getOrder.
 */
package com.samsung.ecom.net.radon.api.request;

import com.samsung.ecom.net.ecom.api.model.EcomOrderContainer;
import com.samsung.ecom.net.radon.api.request.common.RadonApiRetryRequest;
import com.samsung.ecom.net.radon.api.response.common.RadonResponsePayload;

import server.RadonRetryApi;

import retrofit2.Call;

public class RadonApiOrderGetRequest extends RadonApiRetryRequest<Void, EcomOrderContainer> {

    private final String orderId;

    public RadonApiOrderGetRequest(final String orderId) {
        // This read has no payload, so null is passed as the input.
        super(null);
        this.orderId = orderId;
    }

    @Override
    protected void initPathParams() {
        addPathParam("orderId", orderId);
    }

    @Override
    protected Call<RadonResponsePayload<EcomOrderContainer>> getRetrofitCall(final RadonRetryApi api) {
        return api.getOrder(getApiVersion(), getHeaders(), orderId);
    }
}
