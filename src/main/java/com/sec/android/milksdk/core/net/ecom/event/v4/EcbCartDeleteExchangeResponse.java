/*
 * Response type holding an EcomShoppingCart payload. The constructor forwards the id, response
 * code and cart to EcbResponse without storing anything itself.
 */
package com.sec.android.milksdk.core.net.ecom.event.v4;

import com.samsung.ecom.net.ecom.api.model.EcomShoppingCart;
import com.samsung.ecom.net.util.retro.model.RetroResponseCode;
import com.sec.android.milksdk.core.net.ecom.event.EcbResponse;

public class EcbCartDeleteExchangeResponse extends EcbResponse<EcomShoppingCart> {
    public EcbCartDeleteExchangeResponse(long id, RetroResponseCode responseCode, EcomShoppingCart payload) {
        super(id, responseCode, payload);
    }
}
