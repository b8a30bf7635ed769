/*
 * Response type carrying an EcomOrderReturnRefundSummary payload. The constructor passes the id,
 * response code and summary to EcbResponse and keeps nothing itself.
 */
package com.sec.android.milksdk.core.net.ecom.event.v4;

import com.samsung.ecom.net.ecom.api.model.v4.EcomOrderReturnRefundSummary;
import com.samsung.ecom.net.util.retro.model.RetroResponseCode;
import com.sec.android.milksdk.core.net.ecom.event.EcbResponse;

public class EcbOrderReturnRefundSummaryResponse extends EcbResponse<EcomOrderReturnRefundSummary> {

    public EcbOrderReturnRefundSummaryResponse(long id, RetroResponseCode responseCode, EcomOrderReturnRefundSummary payload) {
        super(id, responseCode, payload);
    }
}
