/*
 * Event for creating a purchase flow. The reply is an EcomPurchaseFlowResponsePayload, passed with
 * requestId and rc unchanged to the EcbResponse constructor.
 */
package com.sec.android.milksdk.core.net.ecom.event;

import com.samsung.ecom.net.ecom.api.model.EcomPurchaseFlowResponsePayload;
import com.samsung.ecom.net.util.retro.model.RetroResponseCode;

public class EcbFlowCreateResponse extends EcbResponse<EcomPurchaseFlowResponsePayload> {
    public EcbFlowCreateResponse(long requestId, RetroResponseCode rc, EcomPurchaseFlowResponsePayload reply) {
        super(requestId, rc, reply);
    }
}
