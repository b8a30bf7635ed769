/*
 * Builds a bodiless Retrofit call for an order's delivery dates that carries the search token
 * ahead of the order id. The result uses the Radon payload type rather than the Ecom one.
 */
package com.samsung.ecom.net.ecom.api.request;

import com.samsung.ecom.net.radon.api.model.RadonDeliveryDatesAPIResultPayload;
import retrofit2.Call;
import sc.RadonApiService;

/**
 * Reads the delivery dates open for an order (version 3, with the order search token).
 */
public class EcomApiOrderAvailableDeliveryDatesV3Request extends EcomApiRequest<Void, RadonDeliveryDatesAPIResultPayload> {
    /**
     * Stored as given and sent right after the JWT.
     */
    private final String mSearchToken;
    private final String mOrderId;

    public EcomApiOrderAvailableDeliveryDatesV3Request(String apiVersion, String appId, String agent, String cookies, String userAgent, String searchToken, String orderId) {
        super(apiVersion, userAgent, cookies, appId, null, null);
        mAgent = agent;
        mSearchToken = searchToken;
        mOrderId = orderId;
    }

    @Override
    protected Call<RadonDeliveryDatesAPIResultPayload> getRetrofitCall(RadonApiService api) {
        // The search token precedes the order id, and both are Strings, so their order must match
        // the service method's parameters.
        return api.orderAvailableDeliveryDatesV3(mApiVersion, mUserAgent, mCookies, mAppId, mAgent, mJwToken, mSearchToken, mOrderId);
    }
}
