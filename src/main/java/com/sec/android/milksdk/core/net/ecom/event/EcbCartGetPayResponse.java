/*
 * EcbResponse event with an EcomCartPaymentPayload as its payload; it holds no state beyond the
 * base type.
 */
package com.sec.android.milksdk.core.net.ecom.event;

import com.samsung.ecom.net.ecom.api.model.EcomCartPaymentPayload;
import com.samsung.ecom.net.util.retro.model.RetroResponseCode;

public class EcbCartGetPayResponse extends EcbResponse<EcomCartPaymentPayload>
{
    /**
     * Hands the sequence number, response code and payment payload unchanged to the EcbResponse
     * constructor.
     */
    public EcbCartGetPayResponse( long sequenceNumber,
                                  RetroResponseCode success,
                                  EcomCartPaymentPayload ecomCartPaymentPayload )
    {
        super( sequenceNumber, success, ecomCartPaymentPayload );
    }
}
