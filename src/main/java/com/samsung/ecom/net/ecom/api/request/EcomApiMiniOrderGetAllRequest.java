/*
 * Builds a bodiless Retrofit call listing the short form of the customer's orders, using only the
 * header values held by the base class.
 */
package com.samsung.ecom.net.ecom.api.request;

import com.samsung.ecom.net.ecom.api.model.EcomMiniOrder;
import java.util.List;
import retrofit2.Call;
import sc.RadonApiService;

/**
 * Reads the short form of the customer's orders.
 */
public class EcomApiMiniOrderGetAllRequest extends EcomApiRequest<Void, List<EcomMiniOrder>> {
    public EcomApiMiniOrderGetAllRequest(String apiVersion, String appId, String agent, String cookies, String userAgent) {
        super(apiVersion, userAgent, cookies, appId, null, null);
        mAgent = agent;
    }

    @Override
    protected Call<List<EcomMiniOrder>> getRetrofitCall(RadonApiService api) {
        // Six header-style arguments and no identifiers, so one object serves one fetch of the
        // whole list.
        return api.miniOrderGetAll(mApiVersion, mUserAgent, mCookies, mAppId, mAgent, mJwToken);
    }
}
