/*
 * EcbResponse event whose payload is a single EcomShippingMethod rather than a cart; it declares
 * no fields.
 */
package com.sec.android.milksdk.core.net.ecom.event;

import com.samsung.ecom.net.ecom.api.model.EcomShippingMethod;
import com.samsung.ecom.net.util.retro.model.RetroResponseCode;

public class EcbCartGetShippingMethodResponse extends EcbResponse<EcomShippingMethod>
{
    /**
     * Forwards the sequence number, response code and method unchanged to the EcbResponse
     * constructor.
     */
    public EcbCartGetShippingMethodResponse( long sequenceNumber,
                                             RetroResponseCode success,
                                             EcomShippingMethod method )
    {
        super( sequenceNumber, success, method );
    }
}
