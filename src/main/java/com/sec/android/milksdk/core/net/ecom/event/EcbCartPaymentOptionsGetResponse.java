/*
 * EcbResponse whose payload is a v4 EcomCartPaymentOptions; it adds no state.
 */
package com.sec.android.milksdk.core.net.ecom.event;

import com.samsung.ecom.net.ecom.api.model.v4.EcomCartPaymentOptions;
import com.samsung.ecom.net.util.retro.model.RetroResponseCode;

public class EcbCartPaymentOptionsGetResponse extends EcbResponse<EcomCartPaymentOptions> {

    /**
     * Forwards the three arguments unchanged to the EcbResponse constructor, with no checks.
     */
    public EcbCartPaymentOptionsGetResponse(long sequenceNumber, RetroResponseCode success, EcomCartPaymentOptions ecomCartSPayStatus) {
        super(sequenceNumber, success, ecomCartSPayStatus);
    }
}
