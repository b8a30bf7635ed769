/*
 * EcbResponse subclass that narrows the payload type to EcomShoppingCart and adds nothing else.
 */
package com.sec.android.milksdk.core.net.ecom.event;

import com.samsung.ecom.net.ecom.api.model.EcomShoppingCart;
import com.samsung.ecom.net.util.retro.model.RetroResponseCode;

public class EcbCartGetFlowResponse extends EcbResponse<EcomShoppingCart>
{
    /**
     * Delegates the sequence number, response code and cart to the EcbResponse constructor.
     */
    public EcbCartGetFlowResponse( long sequenceNumber,
                                   RetroResponseCode success,
                                   EcomShoppingCart ecomShoppingCart )
    {
        super( sequenceNumber, success, ecomShoppingCart );
    }
}
