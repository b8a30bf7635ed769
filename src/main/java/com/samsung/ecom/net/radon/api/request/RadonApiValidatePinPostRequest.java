/*
 * Validates a PIN for a given company through RadonRetryApi.validatePin. The
 * EcomValidatePinPayload is passed to the superclass and sent as mInput. The company id travels
 * only as a header, never as a path parameter. The response is read as a Gson LinkedTreeMap rather
 * than a typed model.
 */
package com.samsung.ecom.net.radon.api.request;

import com.google.gson.internal.LinkedTreeMap;
import com.samsung.ecom.net.ecom.api.model.EcomValidatePinPayload;
import com.samsung.ecom.net.radon.api.request.common.RadonApiRetryRequest;
import com.samsung.ecom.net.radon.api.response.common.RadonResponsePayload;

import server.RadonRetryApi;

import java.util.HashMap;

import retrofit2.Call;

/**
 * Validate pin
 */
public class RadonApiValidatePinPostRequest extends RadonApiRetryRequest<EcomValidatePinPayload, LinkedTreeMap> {

    private String companyId;

    public RadonApiValidatePinPostRequest(String companyId, EcomValidatePinPayload pinPayload) {
        super(pinPayload);
        this.companyId = companyId;
    }

    @Override
    protected Call<RadonResponsePayload<LinkedTreeMap>> getRetrofitCall(RadonRetryApi api) {
        HashMap<String, String> headers = getHeaders();
        // The company id is added to the map returned by getHeaders before the call is built. A
        // null companyId is put into the map as is.
        headers.put("x-radon-company-id", companyId);

        return api.validatePin(
                getApiVersion(),
                headers,
                mInput
        );
    }

    @Override
    protected void initPathParams() {
    }
}
