/*
 * Shared parent type that each referral response constructor accepts as its request.
 */
package com.sec.android.milksdk.core.net.referral.event;

import com.sec.android.milksdk.core.platform.BaseRequestEvent;

public class ReferralRequestEvent extends BaseRequestEvent
{
}
