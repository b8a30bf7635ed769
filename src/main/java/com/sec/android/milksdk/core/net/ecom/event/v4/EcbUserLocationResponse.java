/*
 * Response type carrying an EcomUserLocationResponsePayload. Its constructor only forwards the id,
 * response code and payload to the EcbResponse constructor.
 */
package com.sec.android.milksdk.core.net.ecom.event.v4;

import com.samsung.ecom.net.ecom.api.model.EcomUserLocationResponsePayload;
import com.samsung.ecom.net.util.retro.model.RetroResponseCode;
import com.sec.android.milksdk.core.net.ecom.event.EcbResponse;

public class EcbUserLocationResponse extends EcbResponse<EcomUserLocationResponsePayload> {
    public EcbUserLocationResponse(long id, RetroResponseCode responseCode, EcomUserLocationResponsePayload payload) {
        super(id, responseCode, payload);
    }
}
