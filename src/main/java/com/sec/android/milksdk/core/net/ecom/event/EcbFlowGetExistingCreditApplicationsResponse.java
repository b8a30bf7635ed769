/*
 * Response event listing existing credit applications as EcomCreditApplication objects; the
 * constructor sends request id, RetroResponseCode and list to EcbResponse without change.
 */
package com.sec.android.milksdk.core.net.ecom.event;

import com.samsung.ecom.net.ecom.api.model.EcomCreditApplication;
import com.samsung.ecom.net.util.retro.model.RetroResponseCode;

import java.util.List;

public class EcbFlowGetExistingCreditApplicationsResponse extends EcbResponse<List<EcomCreditApplication>>
{
    public EcbFlowGetExistingCreditApplicationsResponse(long requestId, RetroResponseCode responseCode, List<EcomCreditApplication> responseObject)
    {
        super(requestId, responseCode, responseObject);
    }
}
