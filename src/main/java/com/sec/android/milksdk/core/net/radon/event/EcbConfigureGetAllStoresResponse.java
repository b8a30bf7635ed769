/*
 * Event carrying the EcomInstoreStoreResult for the store list request, with request id and
 * RetroResponseCode passed unchanged to EcbResponse.
 */
package com.sec.android.milksdk.core.net.radon.event;

import com.samsung.ecom.net.ecom.api.model.EcomInstoreStoreResult;
import com.samsung.ecom.net.util.retro.model.RetroResponseCode;
import com.sec.android.milksdk.core.net.ecom.event.EcbResponse;

public class EcbConfigureGetAllStoresResponse extends EcbResponse<EcomInstoreStoreResult>
{
    public EcbConfigureGetAllStoresResponse(long requestId, RetroResponseCode retroResponseCode, EcomInstoreStoreResult payload)
    {
        super(requestId, retroResponseCode, payload);
    }

}
