/*
 * A response event carrying an EcomReturnToCustomerResultPayload; the constructor passes the
 * request id, response code and payload to EcbResponse unchanged.
 */
package com.sec.android.milksdk.core.net.ecom.event;

import com.samsung.ecom.net.ecom.api.model.EcomReturnToCustomerResultPayload;
import com.samsung.ecom.net.util.retro.model.RetroResponseCode;

public class EcbReturnToCustomerResponse extends EcbResponse<EcomReturnToCustomerResultPayload> {
	public EcbReturnToCustomerResponse(long reqId, RetroResponseCode responseCode, EcomReturnToCustomerResultPayload payload) {
        super(reqId, responseCode, payload);
    }
}
