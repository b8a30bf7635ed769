/*
 * Event carrying an EcomFulfillmentInventoryStatusResultPayload for a fulfillment inventory status
 * query; the payload is given bare, not wrapped in RadonResponsePayload, and goes with request id
 * and code to EcbResponse.
 */
package com.sec.android.milksdk.core.net.radon.event;

import com.samsung.ecom.net.radon.api.model.EcomFulfillmentInventoryStatusResultPayload;
import com.samsung.ecom.net.util.retro.model.RetroResponseCode;
import com.sec.android.milksdk.core.net.ecom.event.EcbResponse;

public class EcbFulfillmentInventoryStatusResponse extends EcbResponse<EcomFulfillmentInventoryStatusResultPayload> {
    public EcbFulfillmentInventoryStatusResponse(long requestId, RetroResponseCode retroResponseCode, EcomFulfillmentInventoryStatusResultPayload payload) {
        super(requestId, retroResponseCode, payload);
    }
}
