/*
 * A response event whose result is an EcomOrderWrapper; the constructor passes the request id,
 * response code and wrapper to EcbResponse and adds no state.
 */
package com.sec.android.milksdk.core.net.ecom.event;

import com.samsung.ecom.net.ecom.api.model.EcomOrderWrapper;
import com.samsung.ecom.net.util.retro.model.RetroResponseCode;

public class EcbOrderPayMethodResponse extends EcbResponse<EcomOrderWrapper> {
	public EcbOrderPayMethodResponse(long reqId, RetroResponseCode responseCode, EcomOrderWrapper resultOEcomOrderWrapper) {
        super(reqId, responseCode, resultOEcomOrderWrapper);
    }
}
