/*
 * Carries an EcomShoppingCart as its EcbResponse payload, alongside the sequence number and
 * response code.
 */
package com.sec.android.milksdk.core.net.ecom.event;

import com.samsung.ecom.net.ecom.api.model.EcomShoppingCart;
import com.samsung.ecom.net.util.retro.model.RetroResponseCode;

public class EcbCartAddResponse extends EcbResponse<EcomShoppingCart>
{
    /**
     * Delegates entirely to the EcbResponse constructor; none of the arguments are checked or
     * altered.
     */
    public EcbCartAddResponse(long sequenceNumber,
                              RetroResponseCode success,
                              EcomShoppingCart ecomShoppingCart)
    {
        super( sequenceNumber, success, ecomShoppingCart );
    }
}
