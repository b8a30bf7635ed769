/*
 * Builds a bodiless Retrofit call for a shipment's return label, keyed by search token, order id
 * and shipment id. The constructor stores all three, and getRetrofitCall appends them after the
 * header values.
 */
package com.samsung.ecom.net.ecom.api.request;

import com.samsung.ecom.net.ecom.api.model.EcomShipmentLabelPayload;
import retrofit2.Call;
import sc.RadonApiService;

/**
 * Reads the return label of a shipment.
 */
public class EcomApiOrderGetShipmentLabelRequest extends EcomApiRequest<Void, EcomShipmentLabelPayload> {
    private final String mSearchToken;
    private final String mOrderId;
    private final String mShipmentId;

    /**
     * cookies precedes searchToken here, as in the attachment constructors.
     */
    public EcomApiOrderGetShipmentLabelRequest(String apiVersion, String appId, String agent, String cookies, String searchToken, String orderId, String shipmentId, String userAgent) {
        super(apiVersion, userAgent, cookies, appId, null, null);
        mAgent = agent;
        mSearchToken = searchToken;
        mOrderId = orderId;
        mShipmentId = shipmentId;
    }

    @Override
    protected Call<EcomShipmentLabelPayload> getRetrofitCall(RadonApiService api) {
        // Identifiers go in the order search token, order id, shipment id; all are Strings, so a
        // swap would compile.
        return api.orderGetShipmentLabel(mApiVersion, mUserAgent, mCookies, mAppId, mAgent, mJwToken, mSearchToken, mOrderId, mShipmentId);
    }
}
