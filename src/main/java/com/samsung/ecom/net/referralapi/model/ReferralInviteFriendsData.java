/*
 * Invite friends result adding success and failure counts under details; the constructor only
 * forwards its arguments to ReferralBaseResult.
 */
package com.samsung.ecom.net.referralapi.model;

import com.google.gson.annotations.SerializedName;

public class ReferralInviteFriendsData extends ReferralBaseResult {
    @SerializedName("details")
    public InviteDetails details;

    public ReferralInviteFriendsData(int code, String message, String detail) {
        super(code, message, detail);
    }
}
