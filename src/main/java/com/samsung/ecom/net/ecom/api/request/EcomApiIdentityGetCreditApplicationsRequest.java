/*
 * Builds a bodiless Retrofit call that returns the customer's credit applications as a list. The
 * base class holds the header values, and this subclass only picks the service method.
 */
package com.samsung.ecom.net.ecom.api.request;

import com.samsung.ecom.net.ecom.api.model.EcomCreditApplication;
import java.util.List;
import retrofit2.Call;
import sc.RadonApiService;

/**
 * Reads the customer's credit applications.
 */
public class EcomApiIdentityGetCreditApplicationsRequest extends EcomApiRequest<Void, List<EcomCreditApplication>> {
    public EcomApiIdentityGetCreditApplicationsRequest(String apiVersion, String appId, String agent, String cookies, String userAgent) {
        // Super takes user agent before cookies and app id, unlike this constructor's own order,
        // and gets null for the body.
        super(apiVersion, userAgent, cookies, appId, null, null);
        mAgent = agent;
    }

    @Override
    protected Call<List<EcomCreditApplication>> getRetrofitCall(RadonApiService api) {
        return api.identityGetCreditApplications(mApiVersion, mUserAgent, mCookies, mAppId, mAgent, mJwToken);
    }
}
