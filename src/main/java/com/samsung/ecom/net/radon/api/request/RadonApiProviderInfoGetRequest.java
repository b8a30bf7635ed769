/*
 * Reads provider information for one cart through the no-retry API, with a Void body, so the
 * constructor passes null to super. The cart id is registered as the "cartId" path parameter and
 * is also passed to getProviderInfo, along with the version and the headers.
 */
package com.samsung.ecom.net.radon.api.request;

import com.samsung.ecom.net.radon.api.model.RadonCartProviderInfo2;
import com.samsung.ecom.net.radon.api.request.common.RadonApiNoRetryRequest;
import com.samsung.ecom.net.radon.api.response.common.RadonResponsePayload;

import server.RadonNoRetryApi;

import retrofit2.Call;

public class RadonApiProviderInfoGetRequest extends RadonApiNoRetryRequest<Void, RadonCartProviderInfo2> {

    private String cartId;

    public RadonApiProviderInfoGetRequest(String cartId) {
        super(null);
        this.cartId = cartId;
    }

    @Override
    protected void initPathParams() {
        addPathParam("cartId", cartId);
    }

    @Override
    protected Call<RadonResponsePayload<RadonCartProviderInfo2>> getRetrofitCall(RadonNoRetryApi api) {
        return api.getProviderInfo(getApiVersion(), getHeaders(), cartId);
    }
}
