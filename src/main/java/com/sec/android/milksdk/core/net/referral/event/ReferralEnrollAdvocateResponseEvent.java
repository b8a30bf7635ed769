/*
 * Response to an enroll request; response holds the ApiResponse of ReferralEnrollmentData, and the
 * request's transaction id is reused.
 */
package com.sec.android.milksdk.core.net.referral.event;

import com.samsung.ecom.net.referralapi.model.ReferralEnrollmentData;
import com.samsung.ecom.net.referralapi.model.ReferralResponsePayload;

public class ReferralEnrollAdvocateResponseEvent extends ReferralResponseEvent<ReferralResponsePayload<ReferralEnrollmentData>>
{
	public ReferralEnrollAdvocateResponseEvent(ReferralRequestEvent request)
	{
		super(request);
	}
}
