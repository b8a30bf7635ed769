/*
 * Cancels line items of an order through the no-retry API by posting a cancel payload, and expects
 * the updated order container. An optional token is sent as a request header. The order id is both
 * registered as a path parameter and passed directly to cancelLineItems.
 */
package com.samsung.ecom.net.radon.api.request;

import com.samsung.ecom.net.ecom.api.model.EcomOrderCancelPayload;
import com.samsung.ecom.net.ecom.api.model.EcomOrderContainer;
import com.samsung.ecom.net.radon.api.request.common.RadonApiNoRetryRequest;
import com.samsung.ecom.net.radon.api.response.common.RadonResponsePayload;

import server.RadonNoRetryApi;

import java.util.HashMap;

import retrofit2.Call;

public class RadonApiOrderCancelLineItemPostRequest extends RadonApiNoRetryRequest<EcomOrderCancelPayload, EcomOrderContainer> {

    private final String orderId;
    /**
     * May be null; in that case the request is sent with only the base headers.
     */
    private final String token;

    public RadonApiOrderCancelLineItemPostRequest(final String token, final String orderId, final EcomOrderCancelPayload ecomOrderCancelPayload) {
        super(ecomOrderCancelPayload);
        this.orderId = orderId;
        this.token = token;
    }

    @Override
    protected void initPathParams() {
        addPathParam("orderId", orderId);
    }

    @Override
    protected Call<RadonResponsePayload<EcomOrderContainer>> getRetrofitCall(final RadonNoRetryApi api) {
        // The token is put into the map returned by getHeaders before the call is built. The call
        // therefore gets the base headers, plus "x-ecom-order-search-token" when a token was
        // given.
        HashMap<String, String> headers = getHeaders();
        if(token != null) {
            headers.put("x-ecom-order-search-token", token);
        }
        return api.cancelLineItems(getApiVersion(), headers, orderId, mInput);
    }
}
