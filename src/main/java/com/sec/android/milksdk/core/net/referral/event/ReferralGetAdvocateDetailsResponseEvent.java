/*
 * Response to an advocate detail request; response holds the ApiResponse of
 * ReferralAdvocateDetails, and the request's transaction id is reused.
 */
package com.sec.android.milksdk.core.net.referral.event;

import com.samsung.ecom.net.referralapi.model.ReferralAdvocateDetails;
import com.samsung.ecom.net.referralapi.model.ReferralResponsePayload;

public class ReferralGetAdvocateDetailsResponseEvent extends ReferralResponseEvent<ReferralResponsePayload<ReferralAdvocateDetails>>
{
	public ReferralGetAdvocateDetailsResponseEvent(ReferralRequestEvent request)
	{
		super(request);
	}
}
