/*
 * Non-retry PUT that sets the delivery date and remarks on one cart and returns the updated cart.
 * The cart id is added as the cartId path parameter and passed with the payload to
 * setDeliveryDateAndRemarks.
 */
package com.samsung.ecom.net.radon.api.request;

import com.samsung.ecom.net.ecom.api.model.EcomShoppingCart;
import com.samsung.ecom.net.radon.api.model.RadonSetDeliveryDateAndRemarksParamsPayload;
import com.samsung.ecom.net.radon.api.request.common.RadonApiNoRetryRequest;
import com.samsung.ecom.net.radon.api.response.common.RadonResponsePayload;

import server.RadonNoRetryApi;

import retrofit2.Call;

public class RadonApiCartsSetDeliveryDateAndRemarksPutRequest extends

    RadonApiNoRetryRequest<RadonSetDeliveryDateAndRemarksParamsPayload, EcomShoppingCart> {

    /**
     * Public but final, so callers can read the target cart id after construction but cannot
     * change it.
     */
    public final String cartId;

    public RadonApiCartsSetDeliveryDateAndRemarksPutRequest(

        String cartId,
        RadonSetDeliveryDateAndRemarksParamsPayload input) {

        super(input);

        this.cartId = cartId;
    }

    @Override
    protected void initPathParams() {

        addPathParam("cartId", cartId);
    }

    @Override
    protected Call<RadonResponsePayload<EcomShoppingCart>> getRetrofitCall(RadonNoRetryApi api) {

        return api.setDeliveryDateAndRemarks(getApiVersion(), getHeaders(), cartId, mInput);
    }
}
