/*
 * EcbResponse event carrying an EcomShoppingCart payload, with no fields of its own.
 */
package com.sec.android.milksdk.core.net.ecom.event;

import com.samsung.ecom.net.ecom.api.model.EcomShoppingCart;
import com.samsung.ecom.net.util.retro.model.RetroResponseCode;

public class EcbCartRefreshResponse extends EcbResponse<EcomShoppingCart>
{
    /**
     * Hands the sequence number, response code and cart to the EcbResponse constructor as
     * received.
     */
    public EcbCartRefreshResponse( long sequenceNumber,
                                   RetroResponseCode success,
                                   EcomShoppingCart ecomShoppingCart )
    {
        super( sequenceNumber, success, ecomShoppingCart );
    }
}
