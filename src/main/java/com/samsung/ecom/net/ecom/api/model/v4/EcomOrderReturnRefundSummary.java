package com.samsung.ecom.net.ecom.api.model.v4;

import java.util.HashMap;

import com.google.gson.annotations.SerializedName;

/**
 * Refund totals for an order return: fee, subtotal, tax and total as Numbers, plus per-line
 * refunds, reward use and refund attributes.
 */
public class EcomOrderReturnRefundSummary {

    @SerializedName("fee")
    public Number fee;
    @SerializedName("is_promotional_rewards_used")
    public boolean isPromotionalRewardsUsed;
    /**
     * A HashMap keyed by the property names of the line_items JSON object; each value holds that
     * entry's refund amount and tax.
     */
    @SerializedName("line_items")
    public HashMap<String, EcomRefunds> lineItems;
    @SerializedName("refund_attributes")
    public EcomRefundAttributes refundAttributes;
    @SerializedName("rewards")
    public EcomRefundSummaryRewards rewards;
    @SerializedName("subtotal")
    public Number subtotal;
    @SerializedName("tax")
    public Number tax;
    @SerializedName("total")
    public Number total;
}
