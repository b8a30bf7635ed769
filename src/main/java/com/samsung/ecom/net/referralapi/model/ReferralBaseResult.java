package com.samsung.ecom.net.referralapi.model;

import com.google.gson.annotations.SerializedName;

/**
 * The code, message and detail that every referral result carries.
 */
public class ReferralBaseResult {
    @SerializedName("code")
    public int code;

    @SerializedName("message")
    public String message;

    @SerializedName("detail")
    public String detail;

    public ReferralBaseResult(int code, String message, String detail) {
        this.code = code;
        this.message = message;
        this.detail = detail;
    }
}
