/*
 * Fetches delivery services for inventory through the retry API by sending a parameters payload,
 * and expects a single delivery-services result. The multiple-result request uses the same
 * parameters type. This class differs from it by calling getDeliveryServices and by taking the API
 * version from the base class.
 */
package com.samsung.ecom.net.radon.api.request;

import com.samsung.ecom.net.radon.api.model.RadonInventoryDeliveryServicesParamsPayload;
import com.samsung.ecom.net.radon.api.model.RadonInventoryDeliveryServicesResultPayload;
import com.samsung.ecom.net.radon.api.request.common.RadonApiRetryRequest;
import com.samsung.ecom.net.radon.api.response.common.RadonResponsePayload;

import server.RadonRetryApi;

import retrofit2.Call;

public class RadonApiInventoryDeliveryServicesGetRequest extends RadonApiRetryRequest<RadonInventoryDeliveryServicesParamsPayload, RadonInventoryDeliveryServicesResultPayload> {

    public RadonApiInventoryDeliveryServicesGetRequest(RadonInventoryDeliveryServicesParamsPayload mInput) {
        super(mInput);
    }

    @Override
    protected void initPathParams() {
    }

    /**
     * Version, headers and payload are passed in that order, matching the parameters of the API
     * method.
     */
    @Override
    protected Call<RadonResponsePayload<RadonInventoryDeliveryServicesResultPayload>> getRetrofitCall(RadonRetryApi api) {
        return api.getDeliveryServices(getApiVersion(), getHeaders(), mInput);
    }
}
