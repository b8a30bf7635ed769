/*
 * Asks the retry API for available delivery dates by sending an inventory parameters payload, and
 * expects a delivery-dates result. It is built on the retry base class rather than the no-retry
 * one. The payload is its only input, so no path parameters are added.
 */
package com.samsung.ecom.net.radon.api.request;

import com.samsung.ecom.net.radon.api.model.RadonDeliveryDatesAPIResultPayload;
import com.samsung.ecom.net.radon.api.model.RadonInventoryAvailableDeliveryDatesParamsPayload;
import com.samsung.ecom.net.radon.api.request.common.RadonApiRetryRequest;
import com.samsung.ecom.net.radon.api.response.common.RadonResponsePayload;

import server.RadonRetryApi;

import retrofit2.Call;

public class RadonApiInventoryAvailableDeliveryDatesGetRequest extends RadonApiRetryRequest<RadonInventoryAvailableDeliveryDatesParamsPayload, RadonDeliveryDatesAPIResultPayload> {

    /**
     * The constructor argument has the same name as the inherited field, but it is only forwarded
     * to super.
     */
    public RadonApiInventoryAvailableDeliveryDatesGetRequest(RadonInventoryAvailableDeliveryDatesParamsPayload mInput) {
        super(mInput);
    }

    @Override
    protected void initPathParams() {
    }

    @Override
    protected Call<RadonResponsePayload<RadonDeliveryDatesAPIResultPayload>> getRetrofitCall(RadonRetryApi api) {
        return api.getAvailableDeliveryDates(getApiVersion(), getHeaders(), mInput);
    }
}
