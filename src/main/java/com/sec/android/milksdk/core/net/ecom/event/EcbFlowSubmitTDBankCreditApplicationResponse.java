/*
 * Response event for submitting a credit application; it has the same payload type as the
 * link-account response and differs only by class, passing all arguments to EcbResponse.
 */
package com.sec.android.milksdk.core.net.ecom.event;

import com.samsung.ecom.net.ecom.api.model.EcomCreditApplicationResponse;
import com.samsung.ecom.net.util.retro.model.RetroResponseCode;

public class EcbFlowSubmitTDBankCreditApplicationResponse extends EcbResponse<EcomCreditApplicationResponse>
{
    public EcbFlowSubmitTDBankCreditApplicationResponse(long requestId, RetroResponseCode responseCode, EcomCreditApplicationResponse responseObject)
    {
        super(requestId, responseCode, responseObject);
    }
}
