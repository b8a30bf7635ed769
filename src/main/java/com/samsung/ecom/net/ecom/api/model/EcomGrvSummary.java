/*
 * Return-window status and amount for an order, as read from JSON; the window start and end dates
 * stay as strings.
 */
package com.samsung.ecom.net.ecom.api.model;

import com.google.gson.annotations.SerializedName;

public class EcomGrvSummary {
    /**
     * The flags here are primitives, so any flag key missing from the response reads as false
     * rather than null.
     */
    @SerializedName("is_exchange_created")
    public boolean isExchangeCreated;

    @SerializedName("is_normal_return_completed")
    public boolean isNormalReturnCompleted;

    @SerializedName("window_end_date")
    public String windowEndDate;

    @SerializedName("window_start_date")
    public String windowStartDate;

    @SerializedName("window_over")
    public boolean windowOver;

    @SerializedName("window_started")
    public boolean windowStarted;

    @SerializedName("is_eligible")
    public boolean isEligible;

    @SerializedName("grv_amount")
    public Number grvAmount;
}
