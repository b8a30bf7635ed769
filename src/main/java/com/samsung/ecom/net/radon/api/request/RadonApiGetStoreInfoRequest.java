/*
 * Requests store information for one cart by sending a payload through the no-retry API, and
 * expects a shopping-cart store-info response. The cart id is stored at construction and
 * registered as the "cartId" path parameter. It is then passed again directly to getStoreInfo,
 * along with the version, the headers and the payload.
 */
package com.samsung.ecom.net.radon.api.request;

import com.samsung.ecom.net.ecom.api.model.EcomShoppingCartStoreInfoResponse;
import com.samsung.ecom.net.radon.api.model.RadonGetStoreInfoRequestPayload;
import com.samsung.ecom.net.radon.api.request.common.RadonApiNoRetryRequest;
import com.samsung.ecom.net.radon.api.response.common.RadonResponsePayload;

import server.RadonNoRetryApi;

import retrofit2.Call;

public class RadonApiGetStoreInfoRequest extends RadonApiNoRetryRequest<RadonGetStoreInfoRequestPayload, EcomShoppingCartStoreInfoResponse> {

    /**
     * Set once in the constructor and not checked here, so any null reaches both the path
     * parameter and the call.
     */
    private final String cartId;

    public RadonApiGetStoreInfoRequest(final String cartId, final RadonGetStoreInfoRequestPayload radonGetStoreInfoRequestPayload) {
        super(radonGetStoreInfoRequestPayload);
        this.cartId = cartId;
    }

    @Override
    protected void initPathParams() {
        addPathParam("cartId", cartId);
    }

    @Override
    protected Call<RadonResponsePayload<EcomShoppingCartStoreInfoResponse>> getRetrofitCall(final RadonNoRetryApi api) {
        return api.getStoreInfo(getApiVersion(), getHeaders(), cartId, mInput);
    }
}
