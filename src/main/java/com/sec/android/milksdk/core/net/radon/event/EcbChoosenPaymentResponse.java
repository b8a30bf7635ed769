/*
 * Carries the EcomShoppingCart that results from that choice, together with the request id and
 * RetroResponseCode, all passed unchanged to EcbResponse.
 */
package com.sec.android.milksdk.core.net.radon.event;

import com.samsung.ecom.net.ecom.api.model.EcomShoppingCart;
import com.samsung.ecom.net.util.retro.model.RetroResponseCode;
import com.sec.android.milksdk.core.net.ecom.event.EcbResponse;

/**
  Response for a payment request choice.
 */
public class EcbChoosenPaymentResponse extends EcbResponse<EcomShoppingCart> {
    public EcbChoosenPaymentResponse(long requestId, RetroResponseCode retroResponseCode, EcomShoppingCart payload) {
        super(requestId, retroResponseCode, payload);
    }
}
