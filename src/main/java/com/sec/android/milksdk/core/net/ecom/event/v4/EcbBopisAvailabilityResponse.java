/*
 * Response type that binds EcbResponse to a BOPIS availability payload. Its constructor only
 * forwards the id, response code and payload to the EcbResponse constructor.
 */
package com.sec.android.milksdk.core.net.ecom.event.v4;

import com.samsung.ecom.net.ecom.api.model.v4.EcomBopisAvailabilityResponsePayload;
import com.samsung.ecom.net.util.retro.model.RetroResponseCode;
import com.sec.android.milksdk.core.net.ecom.event.EcbResponse;

public class EcbBopisAvailabilityResponse extends EcbResponse<EcomBopisAvailabilityResponsePayload> {
    public EcbBopisAvailabilityResponse(long id, RetroResponseCode responseCode, EcomBopisAvailabilityResponsePayload payload) {
        super(id, responseCode, payload);
    }
}
