/*
 * Response type whose payload is an EcomShoppingCart. The constructor forwards the id, response
 * code and cart to EcbResponse and adds no members.
 */
package com.sec.android.milksdk.core.net.ecom.event.v4;

import com.samsung.ecom.net.ecom.api.model.EcomShoppingCart;
import com.samsung.ecom.net.util.retro.model.RetroResponseCode;
import com.sec.android.milksdk.core.net.ecom.event.EcbResponse;

public class EcbSubmitFinanceApplicationResponse extends EcbResponse<EcomShoppingCart> {
    public EcbSubmitFinanceApplicationResponse(long id, RetroResponseCode responseCode, EcomShoppingCart ecomShoppingCart) {
        super(id, responseCode, ecomShoppingCart);
    }
}
