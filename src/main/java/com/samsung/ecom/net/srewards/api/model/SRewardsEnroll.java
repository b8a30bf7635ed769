/*
 * Wraps the enroll reply, whose result object maps to SRewardsEnrollResult.
 */
package com.samsung.ecom.net.srewards.api.model;

import com.google.gson.annotations.SerializedName;

public class SRewardsEnroll {

    /**
     * Null if the reply has no result key.
     */
    @SerializedName("result")
    private SRewardsEnrollResult result;

    public SRewardsEnroll(SRewardsEnrollResult result) {
        this.result = result;
    }

    public SRewardsEnrollResult getResult() {
        return result;
    }
}
