/*
 * Event for a cart item update. It carries the returned EcomShoppingCart with the request id and
 * response code to the EcbResponse base.
 */
package com.sec.android.milksdk.core.net.ecom.event;

import com.samsung.ecom.net.ecom.api.model.EcomShoppingCart;
import com.samsung.ecom.net.util.retro.model.RetroResponseCode;

public class EcbCartUpdateItemResponse extends EcbResponse<EcomShoppingCart> {
    public EcbCartUpdateItemResponse(long requestId, RetroResponseCode rc, EcomShoppingCart reply) {
        super(requestId, rc, reply);
    }
}
