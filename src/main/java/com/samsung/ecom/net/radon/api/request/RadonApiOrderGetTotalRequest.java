/*
 * Gets the order total through the no-retry API, with no body and no path parameters. The call
 * carries only the API version and the base headers, and the response is an order-total model.
 */
package com.samsung.ecom.net.radon.api.request;

import com.samsung.ecom.net.ecom.api.model.EcomOrderTotal;
import com.samsung.ecom.net.radon.api.request.common.RadonApiNoRetryRequest;
import com.samsung.ecom.net.radon.api.response.common.RadonResponsePayload;

import server.RadonNoRetryApi;

import retrofit2.Call;

public class RadonApiOrderGetTotalRequest extends RadonApiNoRetryRequest<Void, EcomOrderTotal> {

    public RadonApiOrderGetTotalRequest() {
        // The input type is Void, so the constructor has nothing to pass but null.
        super(null);
    }

    @Override
    protected void initPathParams() {
    }

    @Override
    protected Call<RadonResponsePayload<EcomOrderTotal>> getRetrofitCall(final RadonNoRetryApi api) {
        return api.getOrderTotal(getApiVersion(), getHeaders());
    }
}
