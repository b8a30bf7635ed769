/*
 * An invitee listed in the v4 status result, given by email and name.
 */
package com.samsung.ecom.net.referralv4.model;

import com.google.gson.annotations.SerializedName;

public class ReferralV4Invitee {
    @SerializedName(value = "invitee_email")
    public String email;

    @SerializedName(value = "name")
    public String name;
}
