/*
 * Event carrying the EcomShoppingCart returned by the pre-checkout call, with request id and
 * RetroResponseCode passed unchanged to EcbResponse.
 */
package com.sec.android.milksdk.core.net.radon.event;

import com.samsung.ecom.net.ecom.api.model.EcomShoppingCart;
import com.samsung.ecom.net.util.retro.model.RetroResponseCode;
import com.sec.android.milksdk.core.net.ecom.event.EcbResponse;

public class EcbCartPreCheckoutResponse extends EcbResponse<EcomShoppingCart>
{
    public EcbCartPreCheckoutResponse(long requestId, RetroResponseCode retroResponseCode, EcomShoppingCart payload)
    {
        super(requestId, retroResponseCode, payload);
    }

}
