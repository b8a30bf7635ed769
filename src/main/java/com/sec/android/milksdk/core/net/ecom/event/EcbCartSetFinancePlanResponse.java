/*
 * EcbResponse event holding an EcomShoppingCart payload.
 */
package com.sec.android.milksdk.core.net.ecom.event;

import com.samsung.ecom.net.ecom.api.model.EcomShoppingCart;
import com.samsung.ecom.net.util.retro.model.RetroResponseCode;

public class EcbCartSetFinancePlanResponse extends EcbResponse<EcomShoppingCart> {
    /**
     * Passes the sequence number, response code and cart straight to the EcbResponse constructor.
     */
    public EcbCartSetFinancePlanResponse(long sequenceNumber, RetroResponseCode success, EcomShoppingCart cart) {
        super(sequenceNumber, success, cart);
    }
}
