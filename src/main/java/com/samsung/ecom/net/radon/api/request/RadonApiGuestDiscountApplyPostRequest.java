/*
 * Applies a discount to a guest order: the order id names the order, and the discount payload is
 * posted through the no-retry API, which returns the updated order container. initPathParams
 * registers the id under "orderId", and getRetrofitCall passes the same id directly with the
 * payload.
 */
package com.samsung.ecom.net.radon.api.request;

import com.samsung.ecom.net.ecom.api.model.EcomOrderContainer;
import com.samsung.ecom.net.ecom.api.model.EcomOrderDiscountApplyPayload;
import com.samsung.ecom.net.radon.api.request.common.RadonApiNoRetryRequest;
import com.samsung.ecom.net.radon.api.response.common.RadonResponsePayload;

import server.RadonNoRetryApi;

import retrofit2.Call;

public class RadonApiGuestDiscountApplyPostRequest extends RadonApiNoRetryRequest<EcomOrderDiscountApplyPayload, EcomOrderContainer> {

    /**
     * Fixed at construction and not validated, so the caller must supply the id of the target
     * order.
     */
    private final String orderId;

    public RadonApiGuestDiscountApplyPostRequest(final String orderId, final EcomOrderDiscountApplyPayload ecomOrderDiscountApplyPayload) {
        super(ecomOrderDiscountApplyPayload);
        this.orderId = orderId;
    }

    @Override
    protected void initPathParams() {
        addPathParam("orderId", orderId);
    }

    @Override
    protected Call<RadonResponsePayload<EcomOrderContainer>> getRetrofitCall(final RadonNoRetryApi api) {
        return api.applyGuestDiscount(getApiVersion(), getHeaders(), orderId, mInput);
    }
}
