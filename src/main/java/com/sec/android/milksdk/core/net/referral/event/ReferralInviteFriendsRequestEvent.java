/*
 * Holds the InviteFriendsPayload for an invite-friends request.
 */
package com.sec.android.milksdk.core.net.referral.event;

import com.samsung.ecom.net.referralapi.model.InviteFriendsPayload;

public class ReferralInviteFriendsRequestEvent extends ReferralRequestEvent
{
	public InviteFriendsPayload payload;
}
