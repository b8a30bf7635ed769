/*
 * Event for order delivery dates, carrying the same RadonDeliveryDatesAPIResultPayload type as
 * EcbInventoryGetAvailableDeliveryDatesResponse, wrapped in RadonResponsePayload and passed with
 * request id and RetroResponseCode to RdbResponse.
 */
package com.sec.android.milksdk.core.net.radon.event;

import com.samsung.ecom.net.radon.api.model.RadonDeliveryDatesAPIResultPayload;
import com.samsung.ecom.net.radon.api.response.common.RadonResponsePayload;
import com.samsung.ecom.net.util.retro.model.RetroResponseCode;
import com.sec.android.milksdk.core.net.radon.event.common.RdbResponse;

public class EcbOrderGetAvailableDeliveryDatesResponse extends RdbResponse<RadonDeliveryDatesAPIResultPayload> {
    public EcbOrderGetAvailableDeliveryDatesResponse(long requestId,
                                                     RetroResponseCode retroResponseCode,
                                                     RadonResponsePayload<RadonDeliveryDatesAPIResultPayload> payload) {
        super(requestId, retroResponseCode, payload);
    }
}
