/*
 * Sends an encrypted payment payload for an order found by search token and order id, and returns
 * the older order container. The payload should already be encrypted when it reaches this
 * constructor, since no encryption happens here.
 */
package com.samsung.ecom.net.ecom.api.request;

import com.samsung.ecom.net.ecom.api.model.EcomOrderContainer;
import com.samsung.ecom.net.ecom.api.model.EcomOrderPaymentEncryptedPayload;
import retrofit2.Call;
import sc.RadonApiService;

/**
 * Sends the encrypted payment of an order (version 3).
 */
public class EcomApiOrderPayMethodPostRequest extends EcomApiRequest<EcomOrderPaymentEncryptedPayload, EcomOrderContainer> {
    private final String mSearchToken;
    private final String mOrderId;

    /**
     * cookies comes before searchToken, the same as in the attachment constructors but not the
     * cancel ones.
     */
    public EcomApiOrderPayMethodPostRequest(String apiVersion, String appId, String agent, String cookies, String searchToken, String orderId, EcomOrderPaymentEncryptedPayload payload, String userAgent) {
        super(apiVersion, userAgent, cookies, appId, payload, null);
        mAgent = agent;
        mSearchToken = searchToken;
        mOrderId = orderId;
    }

    @Override
    protected Call<EcomOrderContainer> getRetrofitCall(RadonApiService api) {
        // Search token, order id, then body, all positional.
        return api.orderPayMethodPost(mApiVersion, mUserAgent, mCookies, mAppId, mAgent, mJwToken, mSearchToken, mOrderId, mInput);
    }
}
