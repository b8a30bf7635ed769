/*
 * Sends an encrypted payment payload for one payment step of an order and returns the version-4
 * order. No search token is sent; the order id and step name precede the body.
 */
package com.samsung.ecom.net.ecom.api.request;

import com.samsung.ecom.net.ecom.api.model.v4.EcomApiPaymentEncryptedPayload;
import com.samsung.ecom.net.ecom.api.model.v4.EcomOrderContainerV4;
import retrofit2.Call;
import sc.RadonApiService;

/**
 * Sends one step of the encrypted payment of an order.
 */
public class EcomApiOrderPayMethodV4Request extends EcomApiRequest<EcomApiPaymentEncryptedPayload, EcomOrderContainerV4> {
    private final String mOrderId;
    /**
     * Sent as given between the order id and the body; it stays fixed once the object is built.
     */
    private final String mPaymentStep;

    /**
     * The string arguments come before the payload here, so orderId and paymentStep must not be
     * swapped.
     */
    public EcomApiOrderPayMethodV4Request(String apiVersion, String appId, String agent, String cookies, String userAgent, String orderId, String paymentStep, EcomApiPaymentEncryptedPayload payload) {
        super(apiVersion, userAgent, cookies, appId, payload, null);
        mAgent = agent;
        mOrderId = orderId;
        mPaymentStep = paymentStep;
    }

    @Override
    protected Call<EcomOrderContainerV4> getRetrofitCall(RadonApiService api) {
        // Order id, payment step, then body.
        return api.orderPayMethodV4(mApiVersion, mUserAgent, mCookies, mAppId, mAgent, mJwToken, mOrderId, mPaymentStep, mInput);
    }
}
