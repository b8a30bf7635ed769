/*
 * EcbResponse event whose payload is an EcomApiShoppingCartsAddressCheckResponsePayload rather
 * than a cart; it adds no state.
 */
package com.sec.android.milksdk.core.net.ecom.event;

import com.samsung.ecom.net.ecom.api.model.EcomApiShoppingCartsAddressCheckResponsePayload;
import com.samsung.ecom.net.util.retro.model.RetroResponseCode;

public class EcbCartAddressCheckResponse extends EcbResponse<EcomApiShoppingCartsAddressCheckResponsePayload> {
    /**
     * Forwards the sequence number, response code and payload unchanged to the EcbResponse
     * constructor, without null checks.
     */
    public EcbCartAddressCheckResponse(long sequenceNumber,
                                       RetroResponseCode success,
                                       EcomApiShoppingCartsAddressCheckResponsePayload payload) {
        super(sequenceNumber, success, payload);
    }
}
