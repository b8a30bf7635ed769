/*
 * Fetches delivery services through the retry API, using the same parameters payload as the
 * single-result request but expecting a multiple-result payload. Unlike its sibling requests, its
 * getRetrofitCall uses a fixed version string instead of asking getApiVersion().
 */
package com.samsung.ecom.net.radon.api.request;

import com.samsung.ecom.net.radon.api.model.RadonInventoryDeliveryServicesMultipleResultPayload;
import com.samsung.ecom.net.radon.api.model.RadonInventoryDeliveryServicesParamsPayload;
import com.samsung.ecom.net.radon.api.request.common.RadonApiRetryRequest;
import com.samsung.ecom.net.radon.api.response.common.RadonResponsePayload;

import server.RadonRetryApi;

import retrofit2.Call;

public class RadonApiInventoryDeliveryServicesMultipleGetRequest extends RadonApiRetryRequest<RadonInventoryDeliveryServicesParamsPayload, RadonInventoryDeliveryServicesMultipleResultPayload> {

    public RadonApiInventoryDeliveryServicesMultipleGetRequest(final RadonInventoryDeliveryServicesParamsPayload mInput) {
        super(mInput);
    }

    @Override
    protected void initPathParams() {
    }

    /**
     * Because the version is hard-coded, any version set on the base class does not reach this
     * endpoint; the headers and the body still come from the base class.
     */
    @Override
    protected Call<RadonResponsePayload<RadonInventoryDeliveryServicesMultipleResultPayload>> getRetrofitCall(RadonRetryApi api) {
        // Always uses API version v2
        return api.getDeliveryServicesMultiple("v2", getHeaders(), mInput);
    }
}
