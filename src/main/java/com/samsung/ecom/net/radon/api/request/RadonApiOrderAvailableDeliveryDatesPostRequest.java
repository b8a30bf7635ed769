/*
 * Posts a payload to get the available delivery dates for one order through the retry API, and
 * returns the same delivery-dates result type as the inventory request. The order id is given to
 * the constructor and registered as the "orderId" path parameter. It is also passed directly to
 * getOrderAvailableDeliveryDates.
 */
package com.samsung.ecom.net.radon.api.request;

import com.samsung.ecom.net.ecom.api.model.EcomOrderAvailableDeliveryDatesPayload;
import com.samsung.ecom.net.radon.api.model.RadonDeliveryDatesAPIResultPayload;
import com.samsung.ecom.net.radon.api.request.common.RadonApiRetryRequest;
import com.samsung.ecom.net.radon.api.response.common.RadonResponsePayload;

import server.RadonRetryApi;

import retrofit2.Call;

public class RadonApiOrderAvailableDeliveryDatesPostRequest extends RadonApiRetryRequest<EcomOrderAvailableDeliveryDatesPayload, RadonDeliveryDatesAPIResultPayload> {

    /**
     * Public and final, so callers can read which order the request targets but cannot change it
     * after construction.
     */
    public final String orderId;

    public RadonApiOrderAvailableDeliveryDatesPostRequest(String mOrderId, EcomOrderAvailableDeliveryDatesPayload mInput) {
        super(mInput);
        this.orderId = mOrderId;
    }

    @Override
    protected void initPathParams() {
        addPathParam("orderId", orderId);
    }

    @Override
    protected Call<RadonResponsePayload<RadonDeliveryDatesAPIResultPayload>> getRetrofitCall(RadonRetryApi api) {
        return api.getOrderAvailableDeliveryDates(getApiVersion(), getHeaders(), orderId, mInput);
    }
}
