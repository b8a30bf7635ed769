/*
 * Response event for a city and state lookup, typed to
 * EcomPurchaseFlowCityStateLookupResponsePayload; its constructor forwards request id, response
 * code and payload to EcbResponse as given.
 */
package com.sec.android.milksdk.core.net.ecom.event;

import com.samsung.ecom.net.ecom.api.model.EcomPurchaseFlowCityStateLookupResponsePayload;
import com.samsung.ecom.net.util.retro.model.RetroResponseCode;

public class EcbFlowCityStateLookupResponse extends EcbResponse<EcomPurchaseFlowCityStateLookupResponsePayload>
{
    public EcbFlowCityStateLookupResponse(long requestId, RetroResponseCode responseCode, EcomPurchaseFlowCityStateLookupResponsePayload responseObject)
    {
        super(requestId, responseCode, responseObject);
    }
}
