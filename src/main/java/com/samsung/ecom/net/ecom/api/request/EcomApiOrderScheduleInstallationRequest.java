/*
 * Books installation dates for an order on the API server. It sends a map from String keys to
 * installation date payloads and reads back a V4 order container response.
 */
package com.samsung.ecom.net.ecom.api.request;

import com.samsung.ecom.net.ecom.api.model.v4.EcomOrderContainerV4ResponsePayload;
import com.samsung.ecom.net.ecom.api.model.v4.EcomOrderScheduleTVInstallationDatePayload;
import java.util.Map;
import retrofit2.Call;
import sc.RadonApiService;

/**
 * Books installation dates for an order's line items.
 */
public class EcomApiOrderScheduleInstallationRequest extends EcomApiRequest<Map<String, EcomOrderScheduleTVInstallationDatePayload>, EcomOrderContainerV4ResponsePayload> {
    private final String mOrderId;

    /**
     * The map is the base input and is not checked here. userAgent and orderId come before it,
     * while the base takes userAgent second.
     */
    public EcomApiOrderScheduleInstallationRequest(String apiVersion, String appId, String agent, String cookies, String userAgent, String orderId, Map<String, EcomOrderScheduleTVInstallationDatePayload> payload) {
        super(apiVersion, userAgent, cookies, appId, payload, null);
        mAgent = agent;
        mOrderId = orderId;
    }

    @Override
    protected Call<EcomOrderContainerV4ResponsePayload> getRetrofitCall(RadonApiService api) {
        // The order id comes before the map of dates.
        return api.orderScheduleInstallation(mApiVersion, mUserAgent, mCookies, mAppId, mAgent, mJwToken, mOrderId, mInput);
    }
}
