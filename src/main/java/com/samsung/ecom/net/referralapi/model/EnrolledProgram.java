/*
 * One program entry in an advocate details response, mapped by Gson from its JSON keys, with a
 * nested invite button, invite history and reward history.
 */
package com.samsung.ecom.net.referralapi.model;

import com.google.gson.annotations.SerializedName;

public class EnrolledProgram {
    @SerializedName("title")
    public String title;

    @SerializedName("description")
    public String description;

    @SerializedName("status")
    public String status;

    @SerializedName("status_text")
    public String statusText;

    @SerializedName("program_id")
    public String programId;

    /**
     * Keys such as image_URL and invite_CTA mix letter case, and Gson matches them exactly, so the
     * casing must stay as written.
     */
    @SerializedName("image_URL")
    public String imageUrl;

    @SerializedName("start_date")
    public String startDate;

    @SerializedName("end_date")
    public String endDate;

    @SerializedName("invitation_expire_date")
    public String invitationExpiryDate;

    @SerializedName("invite_CTA")
    public InviteCTAInfo inviteCTA;

    @SerializedName("invite_history")
    public InviteHistory inviteHistory;

    @SerializedName("reward_history")
    public RewardHistory rewardHistory;
}
