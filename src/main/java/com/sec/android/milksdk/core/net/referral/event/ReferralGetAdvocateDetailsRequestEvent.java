/*
 * Holds the email and timestamp strings passed to the advocate detail lookup.
 */
package com.sec.android.milksdk.core.net.referral.event;

public class ReferralGetAdvocateDetailsRequestEvent extends ReferralRequestEvent
{
	public String email;
	public String timestamp;
}
