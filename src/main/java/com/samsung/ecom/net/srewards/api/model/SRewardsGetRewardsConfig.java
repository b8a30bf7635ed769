/*
 * Wraps the rewards config reply, whose result object maps to SRewardsResult carrying the terms,
 * deep link and logo blocks.
 */
package com.samsung.ecom.net.srewards.api.model;

import com.samsung.ecom.net.util.retro.gson.Optional;
import com.samsung.ecom.net.util.retro.gson.OptionalAttribute;

import com.google.gson.annotations.SerializedName;

public class SRewardsGetRewardsConfig implements OptionalAttribute{
    @SerializedName("result")
    @Optional
    private final SRewardsResult mResult;

    public SRewardsGetRewardsConfig(SRewardsResult result){
        this.mResult = result;
    }

    public SRewardsResult getResult() {
        return mResult;
    }

    /**
     * Private no-arg constructor for Gson, so a reply without result leaves mResult null.
     */
    private SRewardsGetRewardsConfig() {
        this(null);
    }
}
