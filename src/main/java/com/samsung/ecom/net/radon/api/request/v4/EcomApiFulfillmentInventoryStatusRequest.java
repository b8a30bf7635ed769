/*
 * Asks for fulfillment inventory status of a set of SKUs near a location and receives one entry
 * per SKU. The SKU list from the input payload is joined into a single comma-separated string when
 * the call is built, and the payload also supplies longitude, latitude and zip code.
 */
package com.samsung.ecom.net.radon.api.request.v4;

import com.samsung.ecom.net.ecom.api.model.v4.EcomFulfillmentInventoryStatusSku;
import com.samsung.ecom.net.ecom.api.request.EcomApiRequest;
import com.samsung.ecom.net.radon.api.model.RadonFulfillmentInventoryStatusRequestPayload;

import java.util.List;

import util.StringUtils2;

import retrofit2.Call;

import sc.RadonApiService;

public class EcomApiFulfillmentInventoryStatusRequest extends EcomApiRequest<RadonFulfillmentInventoryStatusRequestPayload, List<EcomFulfillmentInventoryStatusSku>> {


    public EcomApiFulfillmentInventoryStatusRequest(String apiVersion, String appId, String agent, String cookies, RadonFulfillmentInventoryStatusRequestPayload inputObj, String userAgent) {
        super(apiVersion, userAgent, cookies, appId, inputObj, null);
        mAgent = agent;
    }

    @Override
    protected Call<List<EcomFulfillmentInventoryStatusSku>> getRetrofitCall(RadonApiService api) {
        // Stays null when there are no SKUs, so the call then receives null in place of the list.
        String sCommaList = null;

        if (mInput.skus != null && !mInput.skus.isEmpty()) {
            sCommaList = new String();
            for (String str : mInput.skus) {
                // Each SKU is followed by a comma, so ["A","B"] gives "A,B," here.
                sCommaList = sCommaList.concat(str + ",");
            }
            if (!StringUtils2.isEmpty(sCommaList)) {
                // Drops the final comma, turning "A,B," into "A,B".
                sCommaList = sCommaList.substring(0, sCommaList.length() - 1);
            }
        }

        return api.getFulfillmentInventoryStatus(mApiVersion, mUserAgent, mCookies, mAppId, mAgent, mJwToken, sCommaList, mInput.getLongitude(), mInput.getLatitude(), mInput.getZipCode());

    }

}
