/*
 * EcbResponse event whose payload type is the v4 EcomGetShoppingCartsDeliveryModesResponsePayload;
 * it declares no state of its own.
 */
package com.sec.android.milksdk.core.net.ecom.event;

import com.samsung.ecom.net.ecom.api.model.v4.EcomGetShoppingCartsDeliveryModesResponsePayload;
import com.samsung.ecom.net.util.retro.model.RetroResponseCode;

public class EcbCartGetDeliveryModesResponse extends EcbResponse<EcomGetShoppingCartsDeliveryModesResponsePayload>
{
    /**
     * Forwards all three arguments unchanged, in order, to the EcbResponse constructor, with no
     * null checks.
     */
    public EcbCartGetDeliveryModesResponse(long sequenceNumber,
                                           RetroResponseCode success,
                                           EcomGetShoppingCartsDeliveryModesResponsePayload payload )
    {
        super( sequenceNumber, success, payload );
    }
}
