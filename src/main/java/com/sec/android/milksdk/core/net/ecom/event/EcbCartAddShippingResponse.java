/*
 * EcbResponse subclass whose payload is an EcomShoppingCart; it only narrows the generic type.
 */
package com.sec.android.milksdk.core.net.ecom.event;

import com.samsung.ecom.net.ecom.api.model.EcomShoppingCart;
import com.samsung.ecom.net.util.retro.model.RetroResponseCode;

public class EcbCartAddShippingResponse extends EcbResponse<EcomShoppingCart>
{
    /**
     * Hands the sequence number, response code and cart unchanged to the EcbResponse constructor.
     */
    public EcbCartAddShippingResponse( long sequenceNumber,
                                       RetroResponseCode success,
                                       EcomShoppingCart ecomShoppingCart )
    {
        super( sequenceNumber, success, ecomShoppingCart );
    }
}
