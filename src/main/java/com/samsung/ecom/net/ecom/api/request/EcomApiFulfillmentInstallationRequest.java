/*
 * Builds the call that reads available installation services for skus at a postal code; no body is
 * sent, and the reply is a list.
 */
package com.samsung.ecom.net.ecom.api.request;

import com.samsung.ecom.net.ecom.api.model.v4.EcomFulfillmentAvailableInstallationSku;
import java.util.List;
import retrofit2.Call;
import sc.RadonApiService;

/**
 * Reads the installation services open for the given skus at a postal code.
 */
public class EcomApiFulfillmentInstallationRequest extends EcomApiRequest<Void, List<EcomFulfillmentAvailableInstallationSku>> {
    /**
     * All skus travel in one String, forwarded exactly as given.
     */
    private final String mSkus;
    private final String mZipCode;

    public EcomApiFulfillmentInstallationRequest(String apiVersion, String appId, String agent, String cookies, String userAgent, String skus, String zipCode) {
        super(apiVersion, userAgent, cookies, appId, null, null);
        mAgent = agent;
        mSkus = skus;
        mZipCode = zipCode;
    }

    @Override
    protected Call<List<EcomFulfillmentAvailableInstallationSku>> getRetrofitCall(RadonApiService api) {
        // The skus go before the postal code, and both are Strings, so a swap would compile.
        return api.fulfillmentInstallation(mApiVersion, mUserAgent, mCookies, mAppId, mAgent, mJwToken, mSkus, mZipCode);
    }
}
