/*
 * Sends a return-to-customer payload for an exchange id to the API server and reads back the
 * result payload.
 */
package com.samsung.ecom.net.ecom.api.request;

import com.samsung.ecom.net.ecom.api.model.EcomReturnToCustomerPayload;
import com.samsung.ecom.net.ecom.api.model.EcomReturnToCustomerResultPayload;
import retrofit2.Call;
import sc.RadonApiService;

/**
 * Asks for a trade-in device to be sent back to the customer.
 */
public class EcomApiReturnToCustomerRequest extends EcomApiRequest<EcomReturnToCustomerPayload, EcomReturnToCustomerResultPayload> {
    private final String mExchangeId;

    /**
     * Exchange id before payload and userAgent fifth. The base takes userAgent second, and String
     * arguments swapped by mistake still compile.
     */
    public EcomApiReturnToCustomerRequest(String apiVersion, String appId, String agent, String cookies, String userAgent, String exchangeId, EcomReturnToCustomerPayload payload) {
        super(apiVersion, userAgent, cookies, appId, payload, null);
        mAgent = agent;
        mExchangeId = exchangeId;
    }

    @Override
    protected Call<EcomReturnToCustomerResultPayload> getRetrofitCall(RadonApiService api) {
        // The exchange id comes before the payload.
        return api.returnToCustomer(mApiVersion, mUserAgent, mCookies, mAppId, mAgent, mJwToken, mExchangeId, mInput);
    }
}
