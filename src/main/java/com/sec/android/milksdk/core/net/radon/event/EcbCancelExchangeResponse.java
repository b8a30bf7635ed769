/*
 * Event carrying the EcomOrderWrapper returned by an exchange cancellation, with its request id
 * and RetroResponseCode, all handed unchanged to EcbResponse.
 */
package com.sec.android.milksdk.core.net.radon.event;

import com.samsung.ecom.net.ecom.api.model.EcomOrderWrapper;
import com.samsung.ecom.net.util.retro.model.RetroResponseCode;
import com.sec.android.milksdk.core.net.ecom.event.EcbResponse;

public class EcbCancelExchangeResponse extends EcbResponse<EcomOrderWrapper>
{
    public EcbCancelExchangeResponse(long requestId, RetroResponseCode retroResponseCode, EcomOrderWrapper payload)
    {
        super(requestId, retroResponseCode, payload);
    }
}
