/*
 * Same call shape as the version-3 line item return, but it sends one V4 payload object instead of
 * a list. The reply comes back as a return line item response payload.
 */
package com.samsung.ecom.net.ecom.api.request;

import com.samsung.ecom.net.ecom.api.model.v4.EcomReturnLineItemResponsePayload;
import retrofit2.Call;
import sc.RadonApiService;

/**
 * Returns line items of an order.
 */
public class EcomApiOrderReturnLineItemV4Request extends EcomApiRequest<com.samsung.ecom.net.ecom.api.model.v4.EcomOrderReturnLineItemPayload, EcomReturnLineItemResponsePayload> {
    private final String mSearchToken;
    private final String mOrderId;

    /**
     * The parameter order is the same as the version-3 constructor, so moving callers between the
     * two changes only the class and the payload type.
     */
    public EcomApiOrderReturnLineItemV4Request(String apiVersion, String appId, String agent, String cookies, String searchToken, String orderId, com.samsung.ecom.net.ecom.api.model.v4.EcomOrderReturnLineItemPayload payload, String userAgent) {
        super(apiVersion, userAgent, cookies, appId, payload, null);
        mAgent = agent;
        mSearchToken = searchToken;
        mOrderId = orderId;
    }

    @Override
    protected Call<EcomReturnLineItemResponsePayload> getRetrofitCall(RadonApiService api) {
        // Calls the V4 endpoint method with the same argument order as the version-3 request.
        return api.orderReturnLineItemV4(mApiVersion, mUserAgent, mCookies, mAppId, mAgent, mJwToken, mSearchToken, mOrderId, mInput);
    }
}
