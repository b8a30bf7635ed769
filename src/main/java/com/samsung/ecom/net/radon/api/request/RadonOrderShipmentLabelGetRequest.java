/*
 * Fetches the label for one shipment of an order through RadonRetryApi.getShipmentLabel, returning
 * an EcomShipmentLabelPayload. The order and shipment ids serve both as path parameters and as
 * call arguments. An optional order search token goes into the headers.
 */
package com.samsung.ecom.net.radon.api.request;

import com.samsung.ecom.net.ecom.api.model.EcomShipmentLabelPayload;
import com.samsung.ecom.net.radon.api.request.common.RadonApiRetryRequest;
import com.samsung.ecom.net.radon.api.response.common.RadonResponsePayload;

import server.RadonRetryApi;

import java.util.HashMap;

import retrofit2.Call;

/**
 * Retrieves the Shipment label
 */
public class RadonOrderShipmentLabelGetRequest extends RadonApiRetryRequest<Void, EcomShipmentLabelPayload> {

    private final String orderId, shipmentId, token;

    /**
     * The arguments come in the order token, orderId, shipmentId. All three are Strings, so a
     * mixed-up call site still compiles.
     */
    public RadonOrderShipmentLabelGetRequest(String token, String orderId, String shipmentId) {
        super(null);
        this.orderId = orderId;
        this.shipmentId = shipmentId;
        this.token = token;
    }

    @Override
    protected Call<RadonResponsePayload<EcomShipmentLabelPayload>> getRetrofitCall(RadonRetryApi api) {
        HashMap<String,String> headers = getHeaders();
        // A null token leaves the header out. Any non-null value, even an empty one, is added
        // under the order search token key.
        if(token != null) {
            headers.put("x-ecom-order-search-token",token);
        }
        return api.getShipmentLabel(
                getApiVersion(),
                headers,
                orderId,
                shipmentId
        );
    }

    @Override
    protected void initPathParams() {
        addPathParam("orderId", orderId);
        addPathParam("shipmentId", shipmentId);
    }
}
