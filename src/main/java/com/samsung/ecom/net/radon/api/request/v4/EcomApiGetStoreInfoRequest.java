/*
 * Fetches store information for a cart, optionally narrowed by postal code and a best-store flag.
 * The constructor keeps the cart id and payload, and getRetrofitCall reads the payload's fields
 * only when it exists.
 */
package com.samsung.ecom.net.radon.api.request.v4;

import com.samsung.ecom.net.ecom.api.model.EcomShoppingCartStoreInfoResponse;
import com.samsung.ecom.net.ecom.api.request.EcomApiQueryRequest;
import com.samsung.ecom.net.radon.api.model.RadonGetStoreInfoRequestPayload;

import retrofit2.Call;

import sc.RadonShoppingService;

public class EcomApiGetStoreInfoRequest extends EcomApiQueryRequest<RadonGetStoreInfoRequestPayload, EcomShoppingCartStoreInfoResponse> {
    private String mCartId;
    private RadonGetStoreInfoRequestPayload payload;

    /**
     * The payload may be null; getRetrofitCall then asks for store info with no postal code and no
     * best-store flag.
     */
    public EcomApiGetStoreInfoRequest(String apiVersion, String appId, String agent, String cookies, String userAgent, String mCartId, RadonGetStoreInfoRequestPayload payload) {
        super(apiVersion, userAgent, cookies, appId, payload , null);
        mAgent = agent;
        this.mCartId = mCartId;
        this.payload = payload;
    }

    @Override
    protected Call<EcomShoppingCartStoreInfoResponse> getRetrofitCall(RadonShoppingService api) {

        // Checks for null before reading the payload so a request built without one still produces
        // a call, with both filters null.
        if( payload == null) {
            return api.getCartStoreInfo(mApiVersion, mUserAgent, mCookies, mAppId, mCartId,null,null);

        }else {
            return api.getCartStoreInfo(mApiVersion, mUserAgent, mCookies, mAppId, mCartId, payload.getPostalCode(), payload.getFindBestStore());
        }
    }
}
