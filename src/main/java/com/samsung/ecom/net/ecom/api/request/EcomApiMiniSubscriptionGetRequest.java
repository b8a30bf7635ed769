/*
 * Builds a bodiless Retrofit call for the short form of the customer's subscriptions. The result
 * type is an ArrayList rather than a List.
 */
package com.samsung.ecom.net.ecom.api.request;

import com.samsung.ecom.net.ecom.api.model.EcomMiniSubscription;
import java.util.ArrayList;
import retrofit2.Call;
import sc.RadonApiService;

/**
 * Reads the short form of the customer's subscriptions.
 */
public class EcomApiMiniSubscriptionGetRequest extends EcomApiRequest<Void, ArrayList<EcomMiniSubscription>> {
    public EcomApiMiniSubscriptionGetRequest(String apiVersion, String appId, String agent, String cookies, String userAgent) {
        super(apiVersion, userAgent, cookies, appId, null, null);
        mAgent = agent;
    }

    /**
     * The declared ArrayList type must match the service method's return type exactly, since Java
     * generics do not allow Call<ArrayList> where Call<List> is declared.
     */
    @Override
    protected Call<ArrayList<EcomMiniSubscription>> getRetrofitCall(RadonApiService api) {
        return api.miniSubscriptionGet(mApiVersion, mUserAgent, mCookies, mAppId, mAgent, mJwToken);
    }
}
