/*
 * Builds the call that removes a list of wish list items and returns a status object instead of
 * the remaining list.
 */
package com.samsung.ecom.net.ecom.api.request;

import com.samsung.ecom.net.ecom.api.model.EcomApiStatus;
import com.samsung.ecom.net.ecom.api.model.EcomWishlistDelete;
import java.util.List;
import retrofit2.Call;
import sc.RadonApiService;

/**
 * Removes items from the customer's wish list.
 */
public class EcomApiIdentityDeleteWishlistRequest extends EcomApiRequest<List<EcomWishlistDelete>, EcomApiStatus> {
    public EcomApiIdentityDeleteWishlistRequest(String apiVersion, String appId, String agent, String cookies, List<EcomWishlistDelete> payload, String userAgent) {
        // The delete list goes to the base and is sent as mInput.
        super(apiVersion, userAgent, cookies, appId, payload, null);
        mAgent = agent;
    }

    @Override
    protected Call<EcomApiStatus> getRetrofitCall(RadonApiService api) {
        // No id argument is sent; the payload alone names what is removed.
        return api.identityDeleteWishlist(mApiVersion, mUserAgent, mCookies, mAppId, mAgent, mJwToken, mInput);
    }
}
