/*
 * Wraps the reward points reply, mapping its result object to SRewardsPoints with its summary and
 * history.
 */
package com.samsung.ecom.net.srewards.api.model;

import com.samsung.ecom.net.util.retro.gson.Optional;
import com.samsung.ecom.net.util.retro.gson.OptionalAttribute;

import com.google.gson.annotations.SerializedName;

public class SRewardsGetRewardPoints implements OptionalAttribute {
    @SerializedName("result")
    @Optional
    private final SRewardsPoints mResult;

    public SRewardsGetRewardPoints(SRewardsPoints result) {
        mResult = result;
    }

    public SRewardsPoints getResult(){
        return mResult;
    }

    /**
     * Used by Gson to create the instance, so mResult stays null when result is absent.
     */
    private SRewardsGetRewardPoints() {
        this(null);
    }
}
