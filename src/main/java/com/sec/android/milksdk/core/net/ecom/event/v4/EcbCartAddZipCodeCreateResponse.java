/*
 * Response type that fixes the EcbResponse payload to EcomShoppingCart. Its constructor hands the
 * id, response code and cart straight to the superclass.
 */
package com.sec.android.milksdk.core.net.ecom.event.v4;

import com.samsung.ecom.net.ecom.api.model.EcomShoppingCart;
import com.samsung.ecom.net.util.retro.model.RetroResponseCode;
import com.sec.android.milksdk.core.net.ecom.event.EcbResponse;

public class EcbCartAddZipCodeCreateResponse extends EcbResponse<EcomShoppingCart> {


    public EcbCartAddZipCodeCreateResponse(long id, RetroResponseCode responseCode, EcomShoppingCart ecomShoppingCart) {
        super(id, responseCode, ecomShoppingCart);
    }
}
