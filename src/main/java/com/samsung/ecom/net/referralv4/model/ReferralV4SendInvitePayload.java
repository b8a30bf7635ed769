/*
 * Request body for sending one v4 invite, using the same keys as ReferralV4Invitee.
 */
package com.samsung.ecom.net.referralv4.model;

import com.google.gson.annotations.SerializedName;

public class ReferralV4SendInvitePayload {
    @SerializedName(value = "invitee_email")
    public String inviteeEmail;

    @SerializedName(value = "name")
    public String name;
}
