/*
 * EcbResponse whose payload is an EcomApiStatus instead of a cart; it declares no fields.
 */
package com.sec.android.milksdk.core.net.ecom.event;

import com.samsung.ecom.net.ecom.api.model.EcomApiStatus;
import com.samsung.ecom.net.util.retro.model.RetroResponseCode;

public class EcbCartDeleteResponse extends EcbResponse<EcomApiStatus>
{
    /**
     * All three arguments go straight to the EcbResponse constructor, with no checks.
     */
    public EcbCartDeleteResponse( long sequenceNumber,
                                  RetroResponseCode success,
                                  EcomApiStatus ecomApiStatus )
    {
        super( sequenceNumber, success, ecomApiStatus );
    }
}
