/*
 * EcbResponse subclass that fixes the payload type to EcomShoppingCart and adds no state of its
 * own.
 */
package com.sec.android.milksdk.core.net.ecom.event;

import com.samsung.ecom.net.ecom.api.model.EcomShoppingCart;
import com.samsung.ecom.net.util.retro.model.RetroResponseCode;

public class EcbCartAddCompositeResponse extends EcbResponse<EcomShoppingCart>
{
    /**
     * Forwards the sequence number, response code and cart unchanged to the EcbResponse
     * constructor.
     */
    public EcbCartAddCompositeResponse(long sequenceNumber,
                                       RetroResponseCode success,
                                       EcomShoppingCart ecomShoppingCart) {
        super(sequenceNumber, success, ecomShoppingCart);
    }
}
