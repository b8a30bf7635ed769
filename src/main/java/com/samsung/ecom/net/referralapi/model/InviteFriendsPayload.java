/*
 * Request body for inviting friends to a program: the sender's email and a string timestamp, plus
 * invitee emails in invitee_list and names in name_list.
 */
package com.samsung.ecom.net.referralapi.model;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class InviteFriendsPayload {
    @SerializedName("program_id")
    public String programId;

    @SerializedName("email")
    public String email;

    @SerializedName("timestamp")
    public String timestamp;

    @SerializedName("invitee_list")
    public List<String> inviteeList;

    @SerializedName("name_list")
    public List<String> nameList;
}
