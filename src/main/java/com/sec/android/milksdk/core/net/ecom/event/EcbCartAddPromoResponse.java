/*
 * EcbResponse specialised to an EcomShoppingCart payload; it declares no fields or methods beyond
 * the constructor.
 */
package com.sec.android.milksdk.core.net.ecom.event;

import com.samsung.ecom.net.ecom.api.model.EcomShoppingCart;
import com.samsung.ecom.net.util.retro.model.RetroResponseCode;

public class EcbCartAddPromoResponse extends EcbResponse<EcomShoppingCart>
{
    /**
     * Passes the sequence number, response code and cart to the EcbResponse constructor as
     * received.
     */
    public EcbCartAddPromoResponse( long sequenceNumber,
                                    RetroResponseCode success,
                                    EcomShoppingCart ecomShoppingCart )
    {
        super( sequenceNumber, success, ecomShoppingCart );
    }
}
