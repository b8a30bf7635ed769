/*
 * Event carrying the EcomApiOfferRedemptionCountResponsePayload for an offer redemption query,
 * with request id and RetroResponseCode passed unchanged to EcbResponse.
 */
package com.sec.android.milksdk.core.net.radon.event;

import com.samsung.ecom.net.ecom.api.model.v4.EcomApiOfferRedemptionCountResponsePayload;
import com.samsung.ecom.net.util.retro.model.RetroResponseCode;
import com.sec.android.milksdk.core.net.ecom.event.EcbResponse;

public class EcbRedemptionOfferResponse extends EcbResponse<EcomApiOfferRedemptionCountResponsePayload>
{
    public EcbRedemptionOfferResponse(long requestId, RetroResponseCode retroResponseCode, EcomApiOfferRedemptionCountResponsePayload ecomApiOfferRedemptionCountResponsePayload)
    {
        super(requestId, retroResponseCode, ecomApiOfferRedemptionCountResponsePayload);
    }

}
