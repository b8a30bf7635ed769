/*
 * Requests the order total, with a filtered form for API version 4. getRetrofitCall picks the
 * service call by comparing the stored version string to API_VERSION_4, and only the filtered call
 * reads the payload passed to the second constructor.
 */
package com.samsung.ecom.net.radon.api.request.v4;

import com.samsung.ecom.net.ecom.api.model.EcomOrderTotal;
import com.samsung.ecom.net.ecom.api.model.v4.EcomOrderGetTotalRequestPayload;
import com.samsung.ecom.net.ecom.api.request.EcomApiQueryRequest;

import retrofit2.Call;

import sc.EcomApiVersion;
import sc.RadonShoppingService;

public class EcomApiOrderGetTotalRequest extends EcomApiQueryRequest<Void, EcomOrderTotal> {

    /**
     * Set only by the second constructor; the first leaves it null.
     */
    private EcomOrderGetTotalRequestPayload ecomOrderGetTotalRequestPayload;
    /**
     * Suited to versions other than 4, since it supplies no filter payload for the version 4 call
     * to read.
     */
    public EcomApiOrderGetTotalRequest(String apiVersion, String appId, String agent, String cookies, Void inObj, String userAgent) {
        super(apiVersion, userAgent, cookies, appId, inObj,null);
        mAgent = agent;
    }
    public EcomApiOrderGetTotalRequest(String apiVersion, String appId, String agent, String cookies, Void inObj, String userAgent,
                                       EcomOrderGetTotalRequestPayload ecomOrderGetTotalRequestPayload) {
        super(apiVersion, userAgent, cookies, appId, inObj,null);
        mAgent = agent;

        this.ecomOrderGetTotalRequestPayload = ecomOrderGetTotalRequestPayload;
    }

    @Override
    protected Call<EcomOrderTotal> getRetrofitCall(RadonShoppingService api) {
        // Version 4 reads fetchAll, b2b, timePeriod, business and limit from the filter payload,
        // so such a request needs the second constructor; any other version calls getOrderTotal
        // with headers only.
        if(mApiVersion.equals(EcomApiVersion.API_VERSION_4.toString()))
            return api.getOrderTotalWithFilters(mApiVersion, mUserAgent, mCookies, mAppId,mJwToken, ecomOrderGetTotalRequestPayload.fetchAll, ecomOrderGetTotalRequestPayload.b2b, ecomOrderGetTotalRequestPayload.timePeriod, ecomOrderGetTotalRequestPayload.business, ecomOrderGetTotalRequestPayload.limit);
        else
            return api.getOrderTotal(mApiVersion, mUserAgent, mCookies, mAppId,mJwToken);
    }
}
