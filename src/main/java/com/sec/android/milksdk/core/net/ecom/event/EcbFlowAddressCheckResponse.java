/*
 * Response event for an address check, typed to EcomApiPurchaseFlowsAddressCheckResponsePayload;
 * the constructor passes request id, RetroResponseCode and payload straight to EcbResponse.
 */
package com.sec.android.milksdk.core.net.ecom.event;

import com.samsung.ecom.net.ecom.api.model.EcomApiPurchaseFlowsAddressCheckResponsePayload;
import com.samsung.ecom.net.util.retro.model.RetroResponseCode;

public class EcbFlowAddressCheckResponse extends EcbResponse<EcomApiPurchaseFlowsAddressCheckResponsePayload>
{
    public EcbFlowAddressCheckResponse(long requestId, RetroResponseCode responseCode, EcomApiPurchaseFlowsAddressCheckResponsePayload responseObject)
    {
        super(requestId, responseCode, responseObject);
    }
}
