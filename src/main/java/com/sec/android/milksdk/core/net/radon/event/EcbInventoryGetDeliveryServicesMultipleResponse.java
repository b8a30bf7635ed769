/*
 * Event for the multiple delivery services lookup: its
 * RadonInventoryDeliveryServicesMultipleResultPayload comes wrapped in RadonResponsePayload and is
 * handed with request id and RetroResponseCode to RdbResponse, unlike the EcbResponse subclasses
 * here that take a bare payload.
 */
package com.sec.android.milksdk.core.net.radon.event;

import com.samsung.ecom.net.radon.api.model.RadonInventoryDeliveryServicesMultipleResultPayload;
import com.samsung.ecom.net.radon.api.response.common.RadonResponsePayload;
import com.samsung.ecom.net.util.retro.model.RetroResponseCode;
import com.sec.android.milksdk.core.net.radon.event.common.RdbResponse;

public class EcbInventoryGetDeliveryServicesMultipleResponse extends RdbResponse<RadonInventoryDeliveryServicesMultipleResultPayload> {
    public EcbInventoryGetDeliveryServicesMultipleResponse(long requestId, RetroResponseCode retroResponseCode,
                                                           RadonResponsePayload<RadonInventoryDeliveryServicesMultipleResultPayload> payload) {
        super(requestId, retroResponseCode, payload);
    }
}
