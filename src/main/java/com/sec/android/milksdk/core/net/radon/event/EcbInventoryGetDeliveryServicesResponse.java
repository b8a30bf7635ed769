/*
 * Event for a delivery services lookup: the RadonInventoryDeliveryServicesResultPayload arrives
 * wrapped in RadonResponsePayload and goes with request id and RetroResponseCode to RdbResponse
 * rather than to EcbResponse, which takes bare payloads.
 */
package com.sec.android.milksdk.core.net.radon.event;

import com.samsung.ecom.net.radon.api.model.RadonInventoryDeliveryServicesResultPayload;
import com.samsung.ecom.net.radon.api.response.common.RadonResponsePayload;
import com.samsung.ecom.net.util.retro.model.RetroResponseCode;
import com.sec.android.milksdk.core.net.radon.event.common.RdbResponse;

public class EcbInventoryGetDeliveryServicesResponse extends RdbResponse<RadonInventoryDeliveryServicesResultPayload> {
    public EcbInventoryGetDeliveryServicesResponse(long requestId, RetroResponseCode retroResponseCode,
                                                   RadonResponsePayload<RadonInventoryDeliveryServicesResultPayload> payload) {
        super(requestId, retroResponseCode, payload);
    }
}
