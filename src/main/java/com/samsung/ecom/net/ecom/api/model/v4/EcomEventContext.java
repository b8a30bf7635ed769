/*
 * Gson model of an event context: mobile number, type, and how many OTP resends remain.
 */
package com.samsung.ecom.net.ecom.api.model.v4;

import com.google.gson.annotations.SerializedName;

public class EcomEventContext {

    @SerializedName("mobile")
    public String mobile;

    @SerializedName("type")
    public String type;

    @SerializedName("resend_otp_attempt_left")
    public Number resendOtpAttemptLeft;

}
