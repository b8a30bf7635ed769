/*
 * Response type carrying an EcomShoppingCart payload. The constructor passes the id, response code
 * and cart to EcbResponse and adds nothing else.
 */
package com.sec.android.milksdk.core.net.ecom.event.v4;

import com.samsung.ecom.net.ecom.api.model.EcomShoppingCart;
import com.samsung.ecom.net.util.retro.model.RetroResponseCode;
import com.sec.android.milksdk.core.net.ecom.event.EcbResponse;

public class EcbCartAddExchangeResponse extends EcbResponse<EcomShoppingCart> {
    public EcbCartAddExchangeResponse(long id, RetroResponseCode responseCode, EcomShoppingCart payload) {
        super(id, responseCode, payload);
    }
}
