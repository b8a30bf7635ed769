/*
 * EcbResponse subclass that fixes the payload type to EcomShoppingCart and keeps no extra state.
 */
package com.sec.android.milksdk.core.net.ecom.event;

import com.samsung.ecom.net.ecom.api.model.EcomShoppingCart;
import com.samsung.ecom.net.util.retro.model.RetroResponseCode;

public class EcbCartGetResponse extends EcbResponse<EcomShoppingCart>
{
    /**
     * Passes all three arguments to the EcbResponse constructor as received.
     */
    public EcbCartGetResponse( long sequenceNumber,
                               RetroResponseCode success,
                               EcomShoppingCart ecomShoppingCart )
    {
        super( sequenceNumber, success, ecomShoppingCart );
    }
}
