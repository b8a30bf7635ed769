/*
 * Returns line items of an order through the no-retry API by posting a wrapper of return inputs,
 * and expects the updated order container. It works like the cancel-line-item request: an optional
 * token goes into the headers, and the order id is both a path parameter and a direct argument to
 * returnLineItems.
 */
package com.samsung.ecom.net.radon.api.request;

import com.samsung.ecom.net.ecom.api.model.EcomOrderContainer;
import com.samsung.ecom.net.radon.api.model.wrapper.RadonOrderReturnLineItemsInputWrapper;
import com.samsung.ecom.net.radon.api.request.common.RadonApiNoRetryRequest;
import com.samsung.ecom.net.radon.api.response.common.RadonResponsePayload;

import server.RadonNoRetryApi;

import java.util.HashMap;

import retrofit2.Call;

public class RadonApiOrderReturnLineItemPostRequest extends RadonApiNoRetryRequest<RadonOrderReturnLineItemsInputWrapper, EcomOrderContainer> {

    private final String orderId;
    /**
     * Null is allowed, and it leaves the headers unchanged.
     */
    private final String token;

    public RadonApiOrderReturnLineItemPostRequest(final String token, final String orderId, final RadonOrderReturnLineItemsInputWrapper radonOrderReturnLineItemsInputPayload) {
        super(radonOrderReturnLineItemsInputPayload);
        this.orderId = orderId;
        this.token= token;
    }

    @Override
    protected void initPathParams() {
        addPathParam("orderId", orderId);
    }

    @Override
    protected Call<RadonResponsePayload<EcomOrderContainer>> getRetrofitCall(final RadonNoRetryApi api) {
        // Headers are fetched and, when a token is present, extended before the call is built,
        // because the API method takes the finished map as an argument.
        HashMap<String, String> headers = getHeaders();
        if(token != null) {
            headers.put("x-ecom-order-search-token", token);
        }
        return api.returnLineItems(getApiVersion(), headers, orderId, mInput);
    }
}
