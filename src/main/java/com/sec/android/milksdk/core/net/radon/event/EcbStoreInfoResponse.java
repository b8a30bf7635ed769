/*
 * Event carrying the EcomShoppingCartStoreInfoResponse for store information, with request id and
 * RetroResponseCode passed unchanged to EcbResponse.
 */
package com.sec.android.milksdk.core.net.radon.event;

import com.samsung.ecom.net.ecom.api.model.EcomShoppingCartStoreInfoResponse;
import com.samsung.ecom.net.util.retro.model.RetroResponseCode;
import com.sec.android.milksdk.core.net.ecom.event.EcbResponse;

public class EcbStoreInfoResponse extends EcbResponse<EcomShoppingCartStoreInfoResponse>
{
    public EcbStoreInfoResponse(long requestId, RetroResponseCode retroResponseCode, EcomShoppingCartStoreInfoResponse payload)
    {
        super(requestId, retroResponseCode, payload);
    }



}
