/*
 * A response event carrying an EcomOrderReturnRefundSummary; the constructor passes the request
 * id, response code and summary to EcbResponse and adds no fields of its own.
 */
package com.sec.android.milksdk.core.net.ecom.event;

import com.samsung.ecom.net.ecom.api.model.EcomOrderReturnRefundSummary;
import com.samsung.ecom.net.util.retro.model.RetroResponseCode;

public class EcbOrderReturnRefundSummaryResponse extends EcbResponse<EcomOrderReturnRefundSummary> {
	public EcbOrderReturnRefundSummaryResponse(long reqId, RetroResponseCode responseCode, EcomOrderReturnRefundSummary resultRefundSummary) {
        super(reqId, responseCode, resultRefundSummary);
    }
}
