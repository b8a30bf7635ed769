/*
 * Event whose payload maps String keys to EcomOrderGetAvailableInstallationDates results; the map
 * goes to EcbResponse as given, together with the request id and RetroResponseCode.
 */
package com.sec.android.milksdk.core.net.radon.event;

import com.samsung.ecom.net.ecom.api.model.v4.EcomOrderGetAvailableInstallationDates;
import com.samsung.ecom.net.util.retro.model.RetroResponseCode;
import com.sec.android.milksdk.core.net.ecom.event.EcbResponse;

import java.util.Map;

public class EcbOrderGetAvailableInstallationDatesResponse extends EcbResponse<Map<String, EcomOrderGetAvailableInstallationDates>>
{
    public EcbOrderGetAvailableInstallationDatesResponse(long requestId, RetroResponseCode retroResponseCode, Map<String, EcomOrderGetAvailableInstallationDates> payload)
    {
        super(requestId, retroResponseCode, payload);
    }

}
