/*
 * Builds the call that reads available delivery dates for skus at a postal code; no cart or body
 * is involved, and the reply is a list.
 */
package com.samsung.ecom.net.ecom.api.request;

import com.samsung.ecom.net.ecom.api.model.v4.EcomFulfillmentAvailableDeliveryDate;
import java.util.List;
import retrofit2.Call;
import sc.RadonApiService;

/**
 * Reads the delivery dates open for the given skus at a postal code.
 */
public class EcomApiFulfillmentDeliveryDatesRequest extends EcomApiRequest<Void, List<EcomFulfillmentAvailableDeliveryDate>> {
    /**
     * All skus travel in one String; any joining of several skus is left to the caller.
     */
    private final String mSkus;
    private final String mZipCode;

    public EcomApiFulfillmentDeliveryDatesRequest(String apiVersion, String appId, String agent, String cookies, String userAgent, String skus, String zipCode) {
        super(apiVersion, userAgent, cookies, appId, null, null);
        mAgent = agent;
        mSkus = skus;
        mZipCode = zipCode;
    }

    @Override
    protected Call<List<EcomFulfillmentAvailableDeliveryDate>> getRetrofitCall(RadonApiService api) {
        // The skus go before the postal code, and both are Strings, so a swap would compile.
        return api.fulfillmentDeliveryDates(mApiVersion, mUserAgent, mCookies, mAppId, mAgent, mJwToken, mSkus, mZipCode);
    }
}
