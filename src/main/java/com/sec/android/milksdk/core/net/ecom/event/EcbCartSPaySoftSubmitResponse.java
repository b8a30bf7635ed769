/*
 * EcbResponse subclass with an EcomShoppingCart payload; it declares only its constructor.
 */
package com.sec.android.milksdk.core.net.ecom.event;

import com.samsung.ecom.net.ecom.api.model.EcomShoppingCart;
import com.samsung.ecom.net.util.retro.model.RetroResponseCode;

public class EcbCartSPaySoftSubmitResponse extends EcbResponse<EcomShoppingCart> {

    /**
     * Forwards all three arguments unchanged to the EcbResponse constructor.
     */
    public EcbCartSPaySoftSubmitResponse(long sequenceNumber, RetroResponseCode success, EcomShoppingCart ecomShoppingCart) {
        super(sequenceNumber, success, ecomShoppingCart);
    }
}
