package com.sec.android.milksdk.core.net.ecom.event;

import com.samsung.ecom.net.util.retro.model.RetroResponseCode;

import subscription.SubscriptionResult;

/**
 * Response event for an order subscription; the reply is a SubscriptionResult, not an Ecom model.
 */
public class EcbOrderGetSubscriptionResponse extends EcbResponse<SubscriptionResult> {
    public EcbOrderGetSubscriptionResponse(long requestId, RetroResponseCode rc, SubscriptionResult reply) {
        super(requestId, rc, reply);
    }
}
