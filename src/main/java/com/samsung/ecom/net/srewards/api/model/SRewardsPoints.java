/*
 * Parsed result of the reward points request: an outcome code with name and message, the srs user
 * id, a points summary and a list of history items. Callers compare getCode() with the constants
 * at the end of the class. The summary and history hold whatever the reply contained and are null
 * when it omits them.
 */
package com.samsung.ecom.net.srewards.api.model;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class SRewardsPoints {

    /**
     * Plain int, so an absent code deserializes as 0, which is none of the constants below.
     */
    @SerializedName("code")
    private final int code;

    @SerializedName("name")
    private final String name;

    @SerializedName("msg")
    private final String msg;

    @SerializedName("srs_user_id")
    private final String srsUserId;

    @SerializedName("reward_summary")
    private final SRewardsPointsSummary rewardSummary;

    /**
     * May be null when the reply has no history key, so check before iterating.
     */
    @SerializedName("history")
    private final List<SRewardsPointsHistoryItem> history;

    public SRewardsPoints(int code, String name, String msg, String srsUserId, SRewardsPointsSummary rewardSummary, List<SRewardsPointsHistoryItem> history) {
        this.code = code;
        this.name = name;
        this.msg = msg;
        this.srsUserId = srsUserId;
        this.rewardSummary = rewardSummary;
        this.history = history;
    }

    public int getCode() {
        return code;
    }

    /**
     * Returns the list held by this object itself, so any change made through it is seen by every
     * other caller.
     */
    public List<SRewardsPointsHistoryItem> getHistory() {
        return history;
    }

    public String getMsg() {
        return msg;
    }

    public SRewardsPointsSummary getRewardSummary() {
        return rewardSummary;
    }

    public String getSrsUserId() {
        return srsUserId;
    }




    /**
     * Constants for result code
     */
    public static final int CODE_SUCCESS = 1001;  // success
    public static final int CODE_NOT_ENROLLED = 1002;   // user not enrolled in the program
    public static final int ERROR_INVALID = 2001;  // validation error
    public static final int ERROR_REQUEST_EXPIRED = 2002; // request expired
    public static final int ERROR_UNPROCESSABLE = 2011; // unprocessable body request, validation error
    public static final int ERROR_REQUIRED_NOT_FULFILLED = 2012;  // required field not fulfilled, validation error

}
