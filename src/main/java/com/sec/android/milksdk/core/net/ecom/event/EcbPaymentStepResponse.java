/*
 * A response event carrying an EcomShoppingCart; the request id, response code and cart go to
 * EcbResponse unchanged.
 */
package com.sec.android.milksdk.core.net.ecom.event;

import com.samsung.ecom.net.ecom.api.model.EcomShoppingCart;
import com.samsung.ecom.net.util.retro.model.RetroResponseCode;

public class EcbPaymentStepResponse extends EcbResponse<EcomShoppingCart> {
    public EcbPaymentStepResponse(long reqId, RetroResponseCode responseCode, EcomShoppingCart resultCart) {
        super(reqId, responseCode, resultCart);
    }
}
