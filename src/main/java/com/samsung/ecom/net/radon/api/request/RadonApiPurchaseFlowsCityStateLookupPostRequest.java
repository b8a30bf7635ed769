/*
 * Looks up city and state by posting a purchase-flow lookup payload through the no-retry API, and
 * expects a cart city-state lookup response. There are no identifiers besides the payload, so
 * there are no path parameters. getRetrofitCall passes the version, the headers and the payload to
 * lookupCityState.
 */
package com.samsung.ecom.net.radon.api.request;

import com.samsung.ecom.net.ecom.api.model.EcomCartCityStateLookupResponsePayload;
import com.samsung.ecom.net.ecom.api.model.EcomPurchaseFlowCityStateLookupRequestPayload;
import com.samsung.ecom.net.radon.api.request.common.RadonApiNoRetryRequest;
import com.samsung.ecom.net.radon.api.response.common.RadonResponsePayload;

import server.RadonNoRetryApi;

import retrofit2.Call;

public class RadonApiPurchaseFlowsCityStateLookupPostRequest extends RadonApiNoRetryRequest<EcomPurchaseFlowCityStateLookupRequestPayload, EcomCartCityStateLookupResponsePayload> {

    public RadonApiPurchaseFlowsCityStateLookupPostRequest(final EcomPurchaseFlowCityStateLookupRequestPayload input) {
        super(input);
    }

    @Override
    protected void initPathParams() {
    }

    @Override
    protected Call<RadonResponsePayload<EcomCartCityStateLookupResponsePayload>> getRetrofitCall(final RadonNoRetryApi api) {
        return api.lookupCityState(getApiVersion(), getHeaders(), mInput);
    }
}
