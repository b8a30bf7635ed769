/*
 * Response event for an invite request, typed to a ReferralV4SendInviteResult and tied to the
 * invite request that produced it.
 */
package com.sec.android.milksdk.core.net.referralv4.event;

import com.samsung.ecom.net.referralv4.model.ReferralV4SendInviteResult;

public class ReferralV4SendInviteResponseEvent extends ReferralV4ResponseEvent<ReferralV4SendInviteResult> {

    public ReferralV4SendInviteResponseEvent(ReferralV4SendInviteRequestEvent requestEvent) {
        super(requestEvent);
    }
}
