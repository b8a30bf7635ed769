/*
 * Event whose payload is a list of RadonFulfillmentInventoryStore entries; the list goes to
 * EcbResponse as given, with the request id and RetroResponseCode, and nothing here checks it for
 * null or empty.
 */
package com.sec.android.milksdk.core.net.radon.event;

import com.samsung.ecom.net.radon.api.model.RadonFulfillmentInventoryStore;
import com.samsung.ecom.net.util.retro.model.RetroResponseCode;
import com.sec.android.milksdk.core.net.ecom.event.EcbResponse;

import java.util.List;

public class EcbFulfillmentStoreInfoResponse extends EcbResponse<List<RadonFulfillmentInventoryStore>>
{
    public EcbFulfillmentStoreInfoResponse(long requestId, RetroResponseCode retroResponseCode, List<RadonFulfillmentInventoryStore> payload)
    {
        super(requestId, retroResponseCode, payload);
    }
}
