/*
 * Reads offer redemption counts from the API server. There is no body, so input is Void and passed
 * as null; the offer ids and a live-count flag go with the call instead.
 */
package com.samsung.ecom.net.ecom.api.request;

import com.samsung.ecom.net.ecom.api.model.v4.EcomApiOfferRedemptionCountResponsePayload;
import retrofit2.Call;
import sc.RadonApiService;

/**
 * Reads how often offers were redeemed.
 */
public class EcomApiRedemptionOfferRequest extends EcomApiRequest<Void, EcomApiOfferRedemptionCountResponsePayload> {
    /**
     * Offer ids kept as one String and passed to the call as given.
     */
    private final String mOfferIds;
    /**
     * Whether to also ask for the live redemption count; sent as given.
     */
    private final boolean mIncludeLiveRedemptionCount;

    public EcomApiRedemptionOfferRequest(String apiVersion, String appId, String agent, String cookies, String userAgent, String offerIds, boolean includeLiveRedemptionCount) {
        super(apiVersion, userAgent, cookies, appId, null, null);
        mAgent = agent;
        mOfferIds = offerIds;
        mIncludeLiveRedemptionCount = includeLiveRedemptionCount;
    }

    @Override
    protected Call<EcomApiOfferRedemptionCountResponsePayload> getRetrofitCall(RadonApiService api) {
        // The offer ids go before the flag, after the shared header values.
        return api.redemptionOffer(mApiVersion, mUserAgent, mCookies, mAppId, mAgent, mJwToken, mOfferIds, mIncludeLiveRedemptionCount);
    }
}
