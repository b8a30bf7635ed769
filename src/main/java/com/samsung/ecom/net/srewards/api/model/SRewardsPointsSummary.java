/*
 * Points totals from the reward points reply: total, pending and shop points, plus a float
 * conversion rate.
 */
package com.samsung.ecom.net.srewards.api.model;

import com.google.gson.annotations.SerializedName;

public class SRewardsPointsSummary {

    /**
     * The int fields default to 0 when a key is missing.
     */
    @SerializedName("total_points")
    private int totalPoints;

    @SerializedName("pending_points")
    private int pendingPoints;

    @SerializedName("shop_points")
    private int shopPoints;

    /**
     * Float, so a rate from the JSON is rounded to single precision, and a missing key reads as
     * 0.0.
     */
    @SerializedName("conversion_rate")
    private float conversionRate;


    public SRewardsPointsSummary(int totalPoints, int pendingPoints, int shopPoints, float conversionRate) {
        this.totalPoints = totalPoints;
        this.pendingPoints = pendingPoints;
        this.shopPoints = shopPoints;
        this.conversionRate = conversionRate;
    }

    public float getConversionRate() {
        return conversionRate;
    }

    public int getPendingPoints() {
        return pendingPoints;
    }

    public int getShopPoints() {
        return shopPoints;
    }

    public int getTotalPoints() {
        return totalPoints;
    }

}
