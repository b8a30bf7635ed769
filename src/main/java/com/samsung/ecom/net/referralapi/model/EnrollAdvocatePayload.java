/*
 * Request body that Gson serializes to enroll a user as an advocate in a referral program,
 * carrying the program id, two identifiers, the name, the email and a string timestamp.
 */
package com.samsung.ecom.net.referralapi.model;

import com.google.gson.annotations.SerializedName;

public class EnrollAdvocatePayload {
    @SerializedName("program_id")
    public String programId;

    @SerializedName("guid")
    public String guid;

    @SerializedName("uuid")
    public String uuid;

    @SerializedName("first_name")
    public String firstName;

    @SerializedName("last_name")
    public String lastName;

    @SerializedName("email")
    public String email;

    @SerializedName("timestamp")
    public String timestamp;
}
