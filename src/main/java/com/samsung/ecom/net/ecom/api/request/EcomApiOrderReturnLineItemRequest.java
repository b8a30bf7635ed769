/*
 * Sends a list of line items to return from an order, identified by order id and search token. The
 * reply is read as a version-3 order container.
 */
package com.samsung.ecom.net.ecom.api.request;

import com.samsung.ecom.net.ecom.api.model.EcomOrderContainer;
import com.samsung.ecom.net.ecom.api.model.EcomOrderReturnLineItemPayload;
import java.util.List;
import retrofit2.Call;
import sc.RadonApiService;

/**
 * Returns line items of an order (version 3).
 */
public class EcomApiOrderReturnLineItemRequest extends EcomApiRequest<List<EcomOrderReturnLineItemPayload>, EcomOrderContainer> {
    /**
     * Search token sent along with the order id. It is fixed at construction, so a new token needs
     * a new request.
     */
    private final String mSearchToken;
    private final String mOrderId;

    /**
     * The payload list becomes the base input. userAgent is the last parameter here but the base's
     * second, and the surrounding Strings would compile if swapped.
     */
    public EcomApiOrderReturnLineItemRequest(String apiVersion, String appId, String agent, String cookies, String searchToken, String orderId, List<EcomOrderReturnLineItemPayload> payload, String userAgent) {
        super(apiVersion, userAgent, cookies, appId, payload, null);
        mAgent = agent;
        mSearchToken = searchToken;
        mOrderId = orderId;
    }

    @Override
    protected Call<EcomOrderContainer> getRetrofitCall(RadonApiService api) {
        // The search token goes before the order id, and the list goes last.
        return api.orderReturnLineItem(mApiVersion, mUserAgent, mCookies, mAppId, mAgent, mJwToken, mSearchToken, mOrderId, mInput);
    }
}
