/*
 * Checks an address by posting a base address model through the no-retry API, and expects the
 * shopping-cart address-check response. The address is the only input, so initPathParams adds
 * nothing. getRetrofitCall sends the version, the headers and the address as the body.
 */
package com.samsung.ecom.net.radon.api.request;

import com.samsung.ecom.net.ecom.api.model.EcomApiShoppingCartsAddressCheckResponsePayload;
import com.samsung.ecom.net.ecom.api.model.EcomBaseAddress;
import com.samsung.ecom.net.radon.api.request.common.RadonApiNoRetryRequest;
import com.samsung.ecom.net.radon.api.response.common.RadonResponsePayload;

import server.RadonNoRetryApi;

import retrofit2.Call;

public class RadonApiPurchaseFlowsAddressCheckPostRequest extends RadonApiNoRetryRequest<EcomBaseAddress, EcomApiShoppingCartsAddressCheckResponsePayload> {

    public RadonApiPurchaseFlowsAddressCheckPostRequest(final EcomBaseAddress ecomBaseAddress) {
        super(ecomBaseAddress);
    }

    @Override
    protected void initPathParams() {
    }

    @Override
    protected Call<RadonResponsePayload<EcomApiShoppingCartsAddressCheckResponsePayload>> getRetrofitCall(final RadonNoRetryApi api) {
        return api.checkAddress(getApiVersion(), getHeaders(), mInput);
    }
}
