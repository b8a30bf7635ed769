/*
 * Request event that sends a referral invite, carrying the invite payload in a final field set
 * once at construction.
 */
package com.sec.android.milksdk.core.net.referralv4.event;

import com.samsung.ecom.net.referralv4.model.ReferralV4SendInvitePayload;

public class ReferralV4SendInviteRequestEvent extends ReferralV4RequestEvent {

    public final ReferralV4SendInvitePayload payload;

    public ReferralV4SendInviteRequestEvent(ReferralV4SendInvitePayload payload) {
        this.payload = payload;
    }
}
