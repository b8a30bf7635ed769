/*
 * Pairs an email address from an invite request with why it failed.
 */
package com.samsung.ecom.net.referralapi.model;

import com.google.gson.annotations.SerializedName;

public class InviteFailureReason {
    @SerializedName("email")
    public String email;

    @SerializedName("reason")
    public String reason;
}
