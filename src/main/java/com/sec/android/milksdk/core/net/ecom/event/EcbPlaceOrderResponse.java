/*
 * A response event carrying an EcomShoppingCart, the same shape as the payment-step and reward
 * responses; its constructor only forwards to EcbResponse.
 */
package com.sec.android.milksdk.core.net.ecom.event;

import com.samsung.ecom.net.ecom.api.model.EcomShoppingCart;
import com.samsung.ecom.net.util.retro.model.RetroResponseCode;

public class EcbPlaceOrderResponse extends EcbResponse<EcomShoppingCart> {
    public EcbPlaceOrderResponse(long reqId, RetroResponseCode responseCode, EcomShoppingCart resultCart) {
        super(reqId, responseCode, resultCart);
    }
}
