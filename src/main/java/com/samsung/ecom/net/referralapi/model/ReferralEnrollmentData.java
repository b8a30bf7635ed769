/*
 * Enrollment result adding the advocate_id returned by the service; the constructor only forwards
 * code, message and detail to ReferralBaseResult.
 */
package com.samsung.ecom.net.referralapi.model;

import com.google.gson.annotations.SerializedName;

public class ReferralEnrollmentData extends ReferralBaseResult {
    @SerializedName("advocate_id")
    public String advocateId;

    public ReferralEnrollmentData(int code, String message, String detail) {
        super(code, message, detail);
    }
}
