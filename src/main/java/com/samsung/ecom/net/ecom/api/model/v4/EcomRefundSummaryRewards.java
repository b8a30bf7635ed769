/*
 * Rewards part of a refund summary: a monetary amount and a points count, both Numbers.
 */
package com.samsung.ecom.net.ecom.api.model.v4;

import com.google.gson.annotations.SerializedName;

public class EcomRefundSummaryRewards {
    @SerializedName("amount")
    public Number amount;
    @SerializedName("points")
    public Number points;
}
