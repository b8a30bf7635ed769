/*
 * Send invite result; unannotated, so the keys match message and statusCode.
 */
package com.samsung.ecom.net.referralv4.model;

public class ReferralV4SendInviteResult {
    public String message;
    public int statusCode;
}
