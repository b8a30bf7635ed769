/*
 * A response event whose result is a list of EcomSubscription. The list reference, which may be
 * null or empty, is passed on as given.
 */
package com.sec.android.milksdk.core.net.ecom.event;

import com.samsung.ecom.net.util.retro.model.RetroResponseCode;

import java.util.List;

import orderinfo.EcomSubscription;

public class EcbSubscriptionGetResponse extends EcbResponse<List<EcomSubscription>> {
    public EcbSubscriptionGetResponse(long reqId, RetroResponseCode responseCode, List<EcomSubscription> subscriptionList) {
        super(reqId, responseCode, subscriptionList);
    }
}
