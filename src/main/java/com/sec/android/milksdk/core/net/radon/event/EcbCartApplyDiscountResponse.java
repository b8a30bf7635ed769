/*
 * Event carrying the EcomShoppingCart returned after a discount is applied to the cart, with
 * request id and RetroResponseCode passed to EcbResponse.
 */
package com.sec.android.milksdk.core.net.radon.event;

import com.samsung.ecom.net.ecom.api.model.EcomShoppingCart;
import com.samsung.ecom.net.util.retro.model.RetroResponseCode;
import com.sec.android.milksdk.core.net.ecom.event.EcbResponse;

public class EcbCartApplyDiscountResponse extends EcbResponse<EcomShoppingCart>
{
    public EcbCartApplyDiscountResponse(long requestId, RetroResponseCode retroResponseCode, EcomShoppingCart payload)
    {
        super(requestId, retroResponseCode, payload);
    }
}
