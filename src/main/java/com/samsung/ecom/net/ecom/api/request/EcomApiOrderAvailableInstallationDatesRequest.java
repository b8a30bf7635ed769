/*
 * Builds a bodiless Retrofit call for installation dates of one line item. The result is a map
 * from String keys to installation-date entries. The constructor fixes the order and line item
 * ids, which getRetrofitCall appends after the header values.
 */
package com.samsung.ecom.net.ecom.api.request;

import com.samsung.ecom.net.ecom.api.model.v4.EcomOrderGetAvailableInstallationDates;
import java.util.Map;
import retrofit2.Call;
import sc.RadonApiService;

/**
 * Reads the installation dates open for a line item of an order.
 */
public class EcomApiOrderAvailableInstallationDatesRequest extends EcomApiRequest<Void, Map<String, EcomOrderGetAvailableInstallationDates>> {
    private final String mOrderId;
    private final String mLineItemId;

    /**
     * Unlike most constructors in this package, user agent comes before the ids here.
     */
    public EcomApiOrderAvailableInstallationDatesRequest(String apiVersion, String appId, String agent, String cookies, String userAgent, String orderId, String lineItemId) {
        super(apiVersion, userAgent, cookies, appId, null, null);
        mAgent = agent;
        mOrderId = orderId;
        mLineItemId = lineItemId;
    }

    @Override
    protected Call<Map<String, EcomOrderGetAvailableInstallationDates>> getRetrofitCall(RadonApiService api) {
        // Order id precedes line item id in the service call.
        return api.orderAvailableInstallationDates(mApiVersion, mUserAgent, mCookies, mAppId, mAgent, mJwToken, mOrderId, mLineItemId);
    }
}
