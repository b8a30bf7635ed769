/*
 * EcbResponse subclass with an EcomShoppingCart payload and no additional fields.
 */
package com.sec.android.milksdk.core.net.ecom.event;

import com.samsung.ecom.net.ecom.api.model.EcomShoppingCart;
import com.samsung.ecom.net.util.retro.model.RetroResponseCode;

public class EcbCartCreateResponse extends EcbResponse<EcomShoppingCart> {
    /**
     * Forwards the sequence number, response code and cart to the EcbResponse constructor
     * unchanged.
     */
    public EcbCartCreateResponse(long sequenceNumber,
                                 RetroResponseCode success,
                                 EcomShoppingCart ecomShoppingCart) {
        super(sequenceNumber, success, ecomShoppingCart);
    }
}
