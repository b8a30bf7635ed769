/*
 * Typed EcbResponse event holding an EcomShoppingCart payload; only the generic type is narrowed.
 */
package com.sec.android.milksdk.core.net.ecom.event;

import com.samsung.ecom.net.ecom.api.model.EcomShoppingCart;
import com.samsung.ecom.net.util.retro.model.RetroResponseCode;

public class EcbCartDeleteItemResponse extends EcbResponse<EcomShoppingCart>
{
    /**
     * Hands the sequence number, response code and cart unchanged to the EcbResponse constructor.
     */
    public EcbCartDeleteItemResponse( long sequenceNumber,
                                      RetroResponseCode success,
                                      EcomShoppingCart ecomShoppingCart )
    {
        super( sequenceNumber, success, ecomShoppingCart );
    }
}
