/*
 * A response event carrying an EcomSubscriptionParentPayload; the request id, response code and
 * payload are forwarded to EcbResponse with no added state.
 */
package com.sec.android.milksdk.core.net.ecom.event;

import com.samsung.ecom.net.ecom.api.model.EcomSubscriptionParentPayload;
import com.samsung.ecom.net.util.retro.model.RetroResponseCode;

public class EcbSubscriptionCancelResponse extends EcbResponse<EcomSubscriptionParentPayload> {
    public EcbSubscriptionCancelResponse(long reqId, RetroResponseCode responseCode, EcomSubscriptionParentPayload payload) {
        super(reqId, responseCode, payload);
    }
}
