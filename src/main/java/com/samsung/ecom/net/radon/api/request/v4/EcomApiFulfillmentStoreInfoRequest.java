/*
 * Asks for details of a set of fulfillment stores and receives a list of stores. The store ids
 * from the input payload are joined into one comma-separated string when the call is built,
 * alongside the payload's longitude, latitude and zip code.
 */
package com.samsung.ecom.net.radon.api.request.v4;

import com.samsung.ecom.net.ecom.api.request.EcomApiRequest;
import com.samsung.ecom.net.radon.api.model.RadonFulfillmentInventoryStore;
import com.samsung.ecom.net.radon.api.model.RadonFulfillmentStoreInfoRequestPayload;

import java.util.List;

import util.StringUtils2;

import retrofit2.Call;

import sc.RadonApiService;

public class EcomApiFulfillmentStoreInfoRequest extends  EcomApiRequest<RadonFulfillmentStoreInfoRequestPayload, List<RadonFulfillmentInventoryStore> > {


    public EcomApiFulfillmentStoreInfoRequest(String apiVersion, String appId, String agent, String cookies, RadonFulfillmentStoreInfoRequestPayload inputObj, String userAgent) {
        super(apiVersion, userAgent, cookies, appId, inputObj,null);
        mAgent = agent;
    }

    @Override
    protected Call<List<RadonFulfillmentInventoryStore>> getRetrofitCall(RadonApiService api) {
        // Left null for a null or empty id list, so the call receives null instead of an empty
        // string.
        String sCommaList = null;

        if (mInput.storeIds != null && !mInput.storeIds.isEmpty()) {
            sCommaList = new String();
            for (String str : mInput.storeIds) {
                // Each id gets a trailing comma, for example ["12","34"] becomes "12,34,".
                sCommaList = sCommaList.concat(str + ",");
            }
            if (!StringUtils2.isEmpty(sCommaList)) {
                // Removes the last comma, leaving "12,34" in that example.
                sCommaList = sCommaList.substring(0, sCommaList.length() - 1);
            }
        }

        return api.getFulfillmentStoreInfo(mApiVersion, mUserAgent, mCookies, mAppId,mAgent,mJwToken, sCommaList, mInput.getLongitude(), mInput.getLatitude(), mInput.getZipCode());
    }

}
