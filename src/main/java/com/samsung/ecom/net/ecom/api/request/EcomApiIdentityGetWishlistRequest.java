/*
 * Builds a bodiless Retrofit call for the customer's wish lists, returned as a list, from the
 * header values kept by the base class.
 */
package com.samsung.ecom.net.ecom.api.request;

import com.samsung.ecom.net.ecom.api.model.EcomWishlist;
import java.util.List;
import retrofit2.Call;
import sc.RadonApiService;

/**
 * Reads the customer's wish list.
 */
public class EcomApiIdentityGetWishlistRequest extends EcomApiRequest<Void, List<EcomWishlist>> {
    public EcomApiIdentityGetWishlistRequest(String apiVersion, String appId, String agent, String cookies, Void payload, String userAgent) {
        // Super takes its values in the order version, user agent, cookies, app id, then null for
        // the body.
        super(apiVersion, userAgent, cookies, appId, null, null);
        mAgent = agent;
    }

    @Override
    protected Call<List<EcomWishlist>> getRetrofitCall(RadonApiService api) {
        return api.identityGetWishlist(mApiVersion, mUserAgent, mCookies, mAppId, mAgent, mJwToken);
    }
}
