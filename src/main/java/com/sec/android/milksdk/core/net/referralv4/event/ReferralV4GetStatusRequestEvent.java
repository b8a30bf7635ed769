/*
 * Request event for fetching referral status; it carries no fields of its own.
 */
package com.sec.android.milksdk.core.net.referralv4.event;

public class ReferralV4GetStatusRequestEvent extends ReferralV4RequestEvent {
}
