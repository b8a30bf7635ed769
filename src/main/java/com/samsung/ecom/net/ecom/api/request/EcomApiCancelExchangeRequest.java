/*
 * Builds the call that cancels an exchange, sending a cancel payload plus a search token and an
 * exchange id beside the shared header values, and returns the cancel response.
 */
package com.samsung.ecom.net.ecom.api.request;

import com.samsung.ecom.net.ecom.api.model.v4.EcomCancelSubscriptionRequestPayload;
import com.samsung.ecom.net.ecom.api.model.v4.ExchangeCancelResponsePayload;
import retrofit2.Call;
import sc.RadonApiService;

/**
 * Cancels an exchange; a guest sends the order search token.
 */
public class EcomApiCancelExchangeRequest extends EcomApiRequest<EcomCancelSubscriptionRequestPayload, ExchangeCancelResponsePayload> {
    /**
     * Stored as given and sent after the payload; nothing here checks it for null or empty.
     */
    private final String mSearchToken;
    private final String mExchangeId;

    public EcomApiCancelExchangeRequest(String apiVersion, String appId, String agent, String cookies, EcomCancelSubscriptionRequestPayload payload, String userAgent, String searchToken, String exchangeId) {
        super(apiVersion, userAgent, cookies, appId, payload, null);
        // The agent is not a base-constructor parameter, so it is assigned here after super
        // returns.
        mAgent = agent;
        mSearchToken = searchToken;
        mExchangeId = exchangeId;
    }

    @Override
    protected Call<ExchangeCancelResponsePayload> getRetrofitCall(RadonApiService api) {
        // The payload comes before the search token and exchange id; both ids are Strings, so
        // swapping them compiles and their order must follow the service method's parameters.
        return api.cancelExchange(mApiVersion, mUserAgent, mCookies, mAppId, mAgent, mJwToken, mInput, mSearchToken, mExchangeId);
    }
}
