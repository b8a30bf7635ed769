/*
 * Wraps the reply to a create-rewards request, holding its JSON result object as an
 * SRewardsCreateSamsungRewardsResult.
 */
package com.samsung.ecom.net.srewards.api.model;

import com.samsung.ecom.net.util.retro.gson.Optional;
import com.samsung.ecom.net.util.retro.gson.OptionalAttribute;

import com.google.gson.annotations.SerializedName;

public class SRewardsCreateSamsungRewards implements OptionalAttribute {
    @SerializedName("result")
    @Optional
    private  SRewardsCreateSamsungRewardsResult mResult;

    public SRewardsCreateSamsungRewards(SRewardsCreateSamsungRewardsResult result) {
        mResult = result;
    }

    public SRewardsCreateSamsungRewardsResult getSRewardsCreateSamsungRewardsResult(){
        return mResult;
    }

    /**
     * No-arg constructor for deserialization, which starts result as null until Gson fills it.
     */
    private SRewardsCreateSamsungRewards() {
        this(null);
    }
}
