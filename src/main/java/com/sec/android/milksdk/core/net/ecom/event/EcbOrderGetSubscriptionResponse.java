package com.sec.android.milksdk.core.net.ecom.event;

import com.samsung.ecom.net.util.retro.model.RetroResponseCode;

import orderinfo.EcomSubscription;

/**
 * Response event for an order subscription; the reply is a EcomSubscription, not an Ecom model.
 */
public class EcbOrderGetSubscriptionResponse extends EcbResponse<EcomSubscription> {
    public EcbOrderGetSubscriptionResponse(long requestId, RetroResponseCode rc, EcomSubscription reply) {
        super(requestId, rc, reply);
    }
}
