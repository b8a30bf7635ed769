/*
 * Response event for a referral status request, typed to carry a ReferralV4GetStatusResult and
 * built from the request it answers.
 */
package com.sec.android.milksdk.core.net.referralv4.event;

import com.samsung.ecom.net.referralv4.model.ReferralV4GetStatusResult;

public class ReferralV4GetStatusResponseEvent extends ReferralV4ResponseEvent<ReferralV4GetStatusResult> {
    public ReferralV4GetStatusResponseEvent(ReferralV4GetStatusRequestEvent requestEvent) {
        super(requestEvent);
    }
}
