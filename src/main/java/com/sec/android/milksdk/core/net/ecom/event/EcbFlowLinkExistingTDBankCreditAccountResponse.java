/*
 * Response event for linking an existing credit account; the constructor forwards request id,
 * RetroResponseCode and an EcomCreditApplicationResponse payload to EcbResponse unchanged.
 */
package com.sec.android.milksdk.core.net.ecom.event;

import com.samsung.ecom.net.ecom.api.model.EcomCreditApplicationResponse;
import com.samsung.ecom.net.util.retro.model.RetroResponseCode;

public class EcbFlowLinkExistingTDBankCreditAccountResponse extends EcbResponse<EcomCreditApplicationResponse>
{
    public EcbFlowLinkExistingTDBankCreditAccountResponse(long requestId, RetroResponseCode responseCode, EcomCreditApplicationResponse responseObject)
    {
        super(requestId, responseCode, responseObject);
    }
}
