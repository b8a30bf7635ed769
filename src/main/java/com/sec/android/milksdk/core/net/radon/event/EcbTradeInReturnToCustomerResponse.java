/*
 * Event carrying the RadonLineItemTradeInResultPayload for returning a trade-in to the customer,
 * given bare rather than wrapped, with request id and RetroResponseCode passed to EcbResponse.
 */
package com.sec.android.milksdk.core.net.radon.event;

import com.samsung.ecom.net.radon.api.model.RadonLineItemTradeInResultPayload;
import com.samsung.ecom.net.util.retro.model.RetroResponseCode;
import com.sec.android.milksdk.core.net.ecom.event.EcbResponse;

public class EcbTradeInReturnToCustomerResponse extends EcbResponse<RadonLineItemTradeInResultPayload>  {

    public EcbTradeInReturnToCustomerResponse(long requestId, RetroResponseCode retroResponseCode,
                                              RadonLineItemTradeInResultPayload payload)
    {
        super(requestId, retroResponseCode, payload);
    }


}
