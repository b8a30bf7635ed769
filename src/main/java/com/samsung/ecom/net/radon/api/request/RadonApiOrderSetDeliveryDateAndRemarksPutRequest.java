/*
 * Sets a delivery date and remarks on one order through the no-retry API using a parameters
 * payload, and expects the updated order container. The constructor parameter oderId is assigned
 * to the public final orderId field. That field is both the "orderId" path parameter and a direct
 * argument to setOrderDeliveryDateAndRemarks.
 */
package com.samsung.ecom.net.radon.api.request;

import com.samsung.ecom.net.ecom.api.model.EcomOrderContainer;
import com.samsung.ecom.net.radon.api.model.RadonSetDeliveryDateAndRemarksParamsPayload;
import com.samsung.ecom.net.radon.api.request.common.RadonApiNoRetryRequest;
import com.samsung.ecom.net.radon.api.response.common.RadonResponsePayload;

import server.RadonNoRetryApi;

import retrofit2.Call;

public class RadonApiOrderSetDeliveryDateAndRemarksPutRequest extends RadonApiNoRetryRequest<RadonSetDeliveryDateAndRemarksParamsPayload, EcomOrderContainer> {

    public final String orderId;

    public RadonApiOrderSetDeliveryDateAndRemarksPutRequest(final String oderId, final RadonSetDeliveryDateAndRemarksParamsPayload mInput) {
        super(mInput);
        this.orderId = oderId;
    }

    @Override
    protected void initPathParams() {
        addPathParam("orderId", orderId);
    }

    @Override
    protected Call<RadonResponsePayload<EcomOrderContainer>> getRetrofitCall(RadonNoRetryApi api) {
        return api.setOrderDeliveryDateAndRemarks(getApiVersion(), getHeaders(), orderId, mInput);
    }
}
