/*
 * Common base for referral request events, adding nothing to BaseRequestEvent.
 */
package com.sec.android.milksdk.core.net.referralv4.event;

import com.sec.android.milksdk.core.platform.BaseRequestEvent;

public class ReferralV4RequestEvent extends BaseRequestEvent {
}
