/*
 * EcbResponse event carrying a list of EcomShoppingCart as its payload; it adds no fields or
 * methods.
 */
package com.sec.android.milksdk.core.net.ecom.event;

import com.samsung.ecom.net.ecom.api.model.EcomShoppingCart;
import com.samsung.ecom.net.util.retro.model.RetroResponseCode;

import java.util.List;

public class EcbCartGetAllResponse extends EcbResponse<List<EcomShoppingCart>>
{
    /**
     * Forwards the sequence number, response code and list reference to the EcbResponse
     * constructor.
     */
    public EcbCartGetAllResponse( long sequenceNumber,
                                  RetroResponseCode success,
                                  List<EcomShoppingCart> ecomShoppingCart )
    {
        super( sequenceNumber, success, ecomShoppingCart );
    }
}
