package com.sec.android.milksdk.core.net.ecom.event;

import com.samsung.ecom.net.util.retro.model.RetroResponseCode;

import java.util.List;

import subscription.Subscription;

/**
 * Result is a list of subscriptions, passed to the base unchanged.
 */
public class EcbSubscriptionGetResponse extends EcbResponse<List<Subscription>> {
    public EcbSubscriptionGetResponse(long reqId, RetroResponseCode responseCode, List<Subscription> subscriptionList) {
        super(reqId, responseCode, subscriptionList);
    }
}
