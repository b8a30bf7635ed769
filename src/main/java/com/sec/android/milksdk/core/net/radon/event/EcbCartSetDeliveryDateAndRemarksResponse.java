package com.sec.android.milksdk.core.net.radon.event;

import com.samsung.ecom.net.ecom.api.model.EcomShoppingCart;
import com.samsung.ecom.net.radon.api.response.common.RadonResponsePayload;
import com.samsung.ecom.net.util.retro.model.RetroResponseCode;
import com.sec.android.milksdk.core.net.radon.event.common.RdbResponse;

/**
 * Pass a payload of EcomShoppingCart that represents the cart object that will be returned.
 */
public class EcbCartSetDeliveryDateAndRemarksResponse extends RdbResponse<EcomShoppingCart> {
    /**
     * Unlike the EcbResponse events, the cart arrives wrapped in RadonResponsePayload and is
     * passed to RdbResponse as is.
     */
    public EcbCartSetDeliveryDateAndRemarksResponse(long requestId, RetroResponseCode retroResponseCode, RadonResponsePayload<EcomShoppingCart> payload) {
        super(requestId, retroResponseCode, payload);
    }
}
