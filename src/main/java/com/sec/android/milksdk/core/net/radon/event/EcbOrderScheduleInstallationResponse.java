/*
 * Event carrying the EcomOrderWrapper returned after scheduling an installation, with request id
 * and RetroResponseCode passed unchanged to EcbResponse.
 */
package com.sec.android.milksdk.core.net.radon.event;

import com.samsung.ecom.net.ecom.api.model.EcomOrderWrapper;
import com.samsung.ecom.net.util.retro.model.RetroResponseCode;
import com.sec.android.milksdk.core.net.ecom.event.EcbResponse;

public class EcbOrderScheduleInstallationResponse extends EcbResponse<EcomOrderWrapper>
{
    public EcbOrderScheduleInstallationResponse(long requestId, RetroResponseCode retroResponseCode, EcomOrderWrapper payload)
    {
        super(requestId, retroResponseCode, payload);
    }

}
