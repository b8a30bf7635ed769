/*
 * Typed EcbResponse event holding an EcomShoppingCart payload with a sequence number and
 * RetroResponseCode, and nothing more.
 */
package com.sec.android.milksdk.core.net.ecom.event;

import com.samsung.ecom.net.ecom.api.model.EcomShoppingCart;
import com.samsung.ecom.net.util.retro.model.RetroResponseCode;

public class EcbCartAddExistingBillingRecordResponse extends EcbResponse<EcomShoppingCart>
{
    /**
     * All three arguments go straight to the EcbResponse constructor in the same order, with no
     * checks.
     */
    public EcbCartAddExistingBillingRecordResponse( long sequenceNumber,
                                                    RetroResponseCode success,
                                                    EcomShoppingCart ecomShoppingCart )
    {
        super( sequenceNumber, success, ecomShoppingCart );
    }
}
