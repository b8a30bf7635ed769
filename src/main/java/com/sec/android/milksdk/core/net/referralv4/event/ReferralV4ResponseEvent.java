/*
 * Base for referral responses: holds the typed server response and the originating request, and
 * reuses that request's transaction id so the reply can be matched to it.
 */
package com.sec.android.milksdk.core.net.referralv4.event;

import com.samsung.ecom.net.referralv4.model.base.ReferralV4Response;
import com.sec.android.milksdk.core.platform.BaseResponseEvent;

public class ReferralV4ResponseEvent<T> extends BaseResponseEvent {
    public ReferralV4Response<T> response;

    private ReferralV4RequestEvent requestEvent;

    public ReferralV4ResponseEvent(ReferralV4RequestEvent requestEvent) {
        super(requestEvent.getTransactionId());
        this.requestEvent = requestEvent;
    }

    public ReferralV4RequestEvent getRequest() {
        return requestEvent;
    }

}
