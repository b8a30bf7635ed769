/*
 * Gson-mapped refund summary: tax, shipping, total, e-waste fee and rewards as EcomCurrency,
 * string-keyed per-line-item summaries, a promotional-rewards flag and reward points.
 */
package com.samsung.ecom.net.ecom.api.model;

import java.util.HashMap;

import com.google.gson.annotations.SerializedName;

public class EcomOrderReturnRefundSummary {

    @SerializedName("tax")
    public EcomCurrency tax;

    @SerializedName("shipping")
    public EcomCurrency shipping;

    @SerializedName("total")
    public EcomCurrency total;

    @SerializedName("ewaste_fee")
    public EcomCurrency ewasteFee;

    @SerializedName("rewards")
    public EcomCurrency rewards;

    @SerializedName("line_items")
    public HashMap<String, EcomOrderLineItemRefundSummary> lineItems;

    @SerializedName("is_promotional_rewards_used")
    public boolean isPromotionalRewardsUsed;

    /**
     * A boxed Number, so it stays null when absent instead of becoming 0.
     */
    @SerializedName("reward_points")
    public Number rewardPoints;

}
