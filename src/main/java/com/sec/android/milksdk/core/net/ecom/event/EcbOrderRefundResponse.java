/*
 * A response event carrying an EcomOrderRefundResult; the constructor passes the request id,
 * response code and result to EcbResponse unchanged.
 */
package com.sec.android.milksdk.core.net.ecom.event;

import com.samsung.ecom.net.ecom.api.model.EcomOrderRefundResult;
import com.samsung.ecom.net.util.retro.model.RetroResponseCode;

public class EcbOrderRefundResponse extends EcbResponse<EcomOrderRefundResult> {
	public EcbOrderRefundResponse(long reqId, RetroResponseCode responseCode, EcomOrderRefundResult resultRefund) {
        super(reqId, responseCode, resultRefund);
    }
}
