/*
 * Outcome counts of an invite request, plus the failure reasons listed by email address.
 */
package com.samsung.ecom.net.referralapi.model;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class InviteDetails {
    @SerializedName("success")
    public int success;

    @SerializedName("failure")
    public int failure;

    @SerializedName("failure_reasons")
    public List<InviteFailureReason> failureReasons;
}
