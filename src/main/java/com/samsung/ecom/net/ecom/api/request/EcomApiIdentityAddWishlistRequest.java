/*
 * Builds the call that adds a list of items to the customer's wish list and returns a list of wish
 * list entries.
 */
package com.samsung.ecom.net.ecom.api.request;

import com.samsung.ecom.net.ecom.api.model.EcomWishlist;
import com.samsung.ecom.net.ecom.api.model.EcomWishlistUpstream;
import java.util.List;
import retrofit2.Call;
import sc.RadonApiService;

/**
 * Adds items to the customer's wish list.
 */
public class EcomApiIdentityAddWishlistRequest extends EcomApiRequest<List<EcomWishlistUpstream>, List<EcomWishlist>> {
    public EcomApiIdentityAddWishlistRequest(String apiVersion, String appId, String agent, String cookies, List<EcomWishlistUpstream> payload, String userAgent) {
        // The input list goes to the base and is sent as mInput.
        super(apiVersion, userAgent, cookies, appId, payload, null);
        mAgent = agent;
    }

    @Override
    protected Call<List<EcomWishlist>> getRetrofitCall(RadonApiService api) {
        // The reply is a List, so it can carry more than one entry.
        return api.identityAddWishlist(mApiVersion, mUserAgent, mCookies, mAppId, mAgent, mJwToken, mInput);
    }
}
