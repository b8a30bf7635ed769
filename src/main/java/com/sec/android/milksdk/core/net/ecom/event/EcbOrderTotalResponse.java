/*
 * A response event carrying an EcomOrderTotal; the request id, response code and total go straight
 * to EcbResponse.
 */
package com.sec.android.milksdk.core.net.ecom.event;

import com.samsung.ecom.net.ecom.api.model.EcomOrderTotal;
import com.samsung.ecom.net.util.retro.model.RetroResponseCode;

public class EcbOrderTotalResponse extends EcbResponse<EcomOrderTotal> {
	public EcbOrderTotalResponse(long reqId, RetroResponseCode responseCode, EcomOrderTotal total) {
        super(reqId, responseCode, total);
    }
}
