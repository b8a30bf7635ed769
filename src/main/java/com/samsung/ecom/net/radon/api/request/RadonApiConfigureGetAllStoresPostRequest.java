/*
 * Retryable request that lists the stores of a company, with no body or path parameters.
 */
package com.samsung.ecom.net.radon.api.request;

import com.samsung.ecom.net.ecom.api.model.EcomInstoreStoreResult;
import com.samsung.ecom.net.radon.api.request.common.RadonApiRetryRequest;
import com.samsung.ecom.net.radon.api.response.common.RadonResponsePayload;

import server.RadonRetryApi;

import java.util.HashMap;

import retrofit2.Call;

public class RadonApiConfigureGetAllStoresPostRequest extends

    RadonApiRetryRequest<Void, EcomInstoreStoreResult> {

    private String companyId;

    public RadonApiConfigureGetAllStoresPostRequest(String companyId) {

        super(null);

        this.companyId = companyId;
    }

    @Override
    protected void initPathParams() {

        // no params for this request
    }

    @Override
    protected Call<RadonResponsePayload<EcomInstoreStoreResult>> getRetrofitCall(RadonRetryApi api) {

        // The map from getHeaders gets the company id header added and the store id header removed
        // before it is passed to getAllStores.
        HashMap<String, String> headers = getHeaders();
        headers.put("x-radon-company-id", companyId);
        headers.remove("x-radon-store-id");

        return api.getAllStores(getApiVersion(), headers);
    }
}
