/*
 * Event carrying the cart's RadonCartProviderInfo2 result, with request id and RetroResponseCode,
 * all handed unchanged to the EcbResponse constructor.
 */
package com.sec.android.milksdk.core.net.radon.event;

import com.samsung.ecom.net.radon.api.model.RadonCartProviderInfo2;
import com.samsung.ecom.net.util.retro.model.RetroResponseCode;
import com.sec.android.milksdk.core.net.ecom.event.EcbResponse;

public class EcbCartGetProviderInfoResponse extends EcbResponse<RadonCartProviderInfo2>
{
    public EcbCartGetProviderInfoResponse(long requestId, RetroResponseCode retroResponseCode, RadonCartProviderInfo2 payload)
    {
        super(requestId, retroResponseCode, payload);
    }
}
