/*
 * Common reward fields: type, amount, status, points and percentage.
 */
package com.samsung.ecom.net.ecom.api.model;

import com.google.gson.annotations.SerializedName;

public class EcomRewardsInfoBase {

    @SerializedName("type")
    public String type;

    @SerializedName("reward_amount")
    public EcomCurrency amount;

    @SerializedName("status")
    public String status;

    /**
     * Numeric primitives default to 0 when their keys are absent.
     */
    @SerializedName("reward_points")
    public long rewardPoints;

    @SerializedName("reward_percentage")
    public double rewardPercentage;
}
