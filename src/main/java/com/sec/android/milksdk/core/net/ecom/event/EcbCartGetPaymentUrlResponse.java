/*
 * EcbResponse whose payload is an EcomCartPaymentUrlResponsePayload; the class declares only its
 * constructor.
 */
package com.sec.android.milksdk.core.net.ecom.event;

import com.samsung.ecom.net.ecom.api.model.EcomCartPaymentUrlResponsePayload;
import com.samsung.ecom.net.util.retro.model.RetroResponseCode;

public class EcbCartGetPaymentUrlResponse extends EcbResponse<EcomCartPaymentUrlResponsePayload>
{
    /**
     * Passes the sequence number, response code and payload, unchanged and unchecked, to the
     * EcbResponse constructor.
     */
    public EcbCartGetPaymentUrlResponse( long sequenceNumber,
                                          RetroResponseCode success,
                                          EcomCartPaymentUrlResponsePayload ecomCartPaymentUrlResponsePayload )
    {
        super( sequenceNumber, success, ecomCartPaymentUrlResponsePayload );
    }
}
