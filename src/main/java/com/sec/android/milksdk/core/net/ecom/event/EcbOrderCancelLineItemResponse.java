/*
 * Event for cancelling an order line item. The reply is the EcomOrderWrapper, forwarded with
 * requestId and rc to EcbResponse.
 */
package com.sec.android.milksdk.core.net.ecom.event;

import com.samsung.ecom.net.ecom.api.model.EcomOrderWrapper;
import com.samsung.ecom.net.util.retro.model.RetroResponseCode;

public class EcbOrderCancelLineItemResponse extends EcbResponse<EcomOrderWrapper> {
    public EcbOrderCancelLineItemResponse(long requestId, RetroResponseCode rc, EcomOrderWrapper reply) {
        super(requestId, rc, reply);
    }
}
