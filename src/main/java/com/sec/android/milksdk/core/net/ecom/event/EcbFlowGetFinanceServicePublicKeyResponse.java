/*
 * Response event whose payload is a plain String for the finance service public key; all three
 * constructor arguments go straight to EcbResponse.
 */
package com.sec.android.milksdk.core.net.ecom.event;

import com.samsung.ecom.net.util.retro.model.RetroResponseCode;

public class EcbFlowGetFinanceServicePublicKeyResponse extends EcbResponse<String>
{
    public EcbFlowGetFinanceServicePublicKeyResponse(long requestId, RetroResponseCode responseCode, String responseObject)
    {
        super(requestId, responseCode, responseObject);
    }
}
