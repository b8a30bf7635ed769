/*
 * Shared reward fields: points, amount, percentage, type and status.
 */
package com.samsung.ecom.net.ecom.api.model.v4;

import com.google.gson.annotations.SerializedName;

public class EcomRewardsInfoBase {

    /**
     * A long that reads as 0 when absent, while amount is a Number that stays null.
     */
    @SerializedName("reward_points")
    public long rewardPoints;

    @SerializedName("reward_amount")
    public Number amount;

    @SerializedName("reward_percentage")
    public double rewardPercentage;

    @SerializedName("type")
    public String type;

    @SerializedName("status")
    public String status;

}
