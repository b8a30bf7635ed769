/*
 * Result of an enroll call: a numeric outcome code with name and message, and the srs_user_id the
 * server returns.
 */
package com.samsung.ecom.net.srewards.api.model;

import com.google.gson.annotations.SerializedName;

public class SRewardsEnrollResult {

    /**
     * Primitive int, so a missing code reads as 0, which matches none of the constants below.
     */
    @SerializedName("code")
    private int code;

    @SerializedName("name")
    private String name;

    @SerializedName("msg")
    private String msg;

    @SerializedName("srs_user_id")
    private String srsUserId;

    public SRewardsEnrollResult(int code, String name, String msg, String srsUserId) {
        this.code = code;
        this.name = name;
        this.msg = msg;
        this.srsUserId = srsUserId;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getName() {
        return name;
    }

    public String getSrsUserId() {
        return srsUserId;
    }

    /**
     * Codes in the 1000s are named CODE_ and those in the 2000s ERROR_. Compare getCode() against
     * these values.
     */
    public static final int CODE_SUCCESS = 1001;
    public static final int CODE_ALREADY_ENROLLED = 1002;
    public static final int ERROR_INVALID = 2001;
    public static final int ERROR_EXPIRED = 2002;
    public static final int ERROR_UNPROCESSABLE = 2011;
    public static final int ERROR_REQUIRED_NOT_FULFILLED = 2012;

}
