/*
 * Event for inventory delivery dates: the RadonDeliveryDatesAPIResultPayload arrives wrapped in
 * RadonResponsePayload and goes to RdbResponse with request id and code.
 * EcbOrderGetAvailableDeliveryDatesResponse wraps the same payload type, so the event class is
 * what differs between them.
 */
package com.sec.android.milksdk.core.net.radon.event;

import com.samsung.ecom.net.radon.api.model.RadonDeliveryDatesAPIResultPayload;
import com.samsung.ecom.net.radon.api.response.common.RadonResponsePayload;
import com.samsung.ecom.net.util.retro.model.RetroResponseCode;
import com.sec.android.milksdk.core.net.radon.event.common.RdbResponse;

public class EcbInventoryGetAvailableDeliveryDatesResponse extends  RdbResponse<RadonDeliveryDatesAPIResultPayload>

{
    public EcbInventoryGetAvailableDeliveryDatesResponse(long requestId,
                                                         RetroResponseCode retroResponseCode,
                                                         RadonResponsePayload<RadonDeliveryDatesAPIResultPayload> payload) {
        super(requestId, retroResponseCode, payload);
    }



}
