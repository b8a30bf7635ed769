/*
 * Sends a line item's trade-in back to the customer through RadonRetryApi.returnTradeInToCustomer.
 * The RadonTradeInReturnToCustomerPayload is given to the superclass as input and sent as mInput.
 * The line item id is both the lineItemId path parameter and a call argument. The result comes
 * back as a RadonLineItemTradeInResultPayload.
 */
package com.samsung.ecom.net.radon.api.request;

import com.samsung.ecom.net.radon.api.model.RadonLineItemTradeInResultPayload;
import com.samsung.ecom.net.radon.api.model.RadonTradeInReturnToCustomerPayload;
import com.samsung.ecom.net.radon.api.request.common.RadonApiRetryRequest;
import com.samsung.ecom.net.radon.api.response.common.RadonResponsePayload;

import server.RadonRetryApi;

import retrofit2.Call;

/**
 * Returns the trade-in of a line item to the customer.
 */
public class RadonApiTradeInReturnToCustomerPostRequest extends RadonApiRetryRequest<RadonTradeInReturnToCustomerPayload, RadonLineItemTradeInResultPayload> {

    /**
     * Public and final, so other code can read which line item the request targets but cannot
     * change it.
     */
    public final String lineItemId;

    public RadonApiTradeInReturnToCustomerPostRequest(String lineItemId, RadonTradeInReturnToCustomerPayload returnToCustomerPayload) {
        super(returnToCustomerPayload);
        this.lineItemId = lineItemId;
    }

    @Override
    protected Call<RadonResponsePayload<RadonLineItemTradeInResultPayload>> getRetrofitCall(RadonRetryApi api) {

        return api.returnTradeInToCustomer(getApiVersion(), getHeaders(), lineItemId, mInput);
    }

    @Override
    protected void initPathParams() {
        addPathParam("lineItemId", lineItemId);
    }
}
