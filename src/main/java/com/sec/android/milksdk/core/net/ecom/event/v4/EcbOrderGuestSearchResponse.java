/*
 * Response type with an EcomOrderWrapper payload. Its constructor forwards the id, response code
 * and payload to EcbResponse and adds no fields.
 */
package com.sec.android.milksdk.core.net.ecom.event.v4;

import com.samsung.ecom.net.ecom.api.model.EcomOrderWrapper;
import com.samsung.ecom.net.util.retro.model.RetroResponseCode;
import com.sec.android.milksdk.core.net.ecom.event.EcbResponse;

public class EcbOrderGuestSearchResponse extends EcbResponse<EcomOrderWrapper> {

    public EcbOrderGuestSearchResponse(long id, RetroResponseCode responseCode, EcomOrderWrapper payload) {
        super(id, responseCode, payload);
    }
}
