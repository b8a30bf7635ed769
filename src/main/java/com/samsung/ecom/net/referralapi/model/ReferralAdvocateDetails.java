/*
 * Advocate details result adding the list of enrolled programs; the constructor only forwards
 * code, message and detail to ReferralBaseResult.
 */
package com.samsung.ecom.net.referralapi.model;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class ReferralAdvocateDetails extends ReferralBaseResult {
    @SerializedName("enrolled_programs")
    public List<EnrolledProgram> enrolledPrograms;

    public ReferralAdvocateDetails(int code, String message, String detail) {
        super(code, message, detail);
    }
}
