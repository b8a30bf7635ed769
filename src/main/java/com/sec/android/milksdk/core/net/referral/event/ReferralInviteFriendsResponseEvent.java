/*
 * Response typed for ReferralInviteFriendsData results; it is built from its request and takes
 * that request's transaction id.
 */
package com.sec.android.milksdk.core.net.referral.event;

import com.samsung.ecom.net.referralapi.model.ReferralInviteFriendsData;
import com.samsung.ecom.net.referralapi.model.ReferralResponsePayload;

public class ReferralInviteFriendsResponseEvent extends ReferralResponseEvent<ReferralResponsePayload<ReferralInviteFriendsData>>
{
	public ReferralInviteFriendsResponseEvent(ReferralRequestEvent request)
	{
		super(request);
	}
}
