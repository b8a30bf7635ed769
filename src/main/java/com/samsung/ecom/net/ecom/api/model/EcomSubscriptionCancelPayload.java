package com.samsung.ecom.net.ecom.api.model;

import com.google.gson.annotations.SerializedName;

/**
 * Either field is null when absent, and Gson leaves null fields out on write by default.
 */
public class EcomSubscriptionCancelPayload {

    /**
     * Rejection code for cancel subscription
     */
    @SerializedName("rejection_code")
    public String rejectionCode;

    /**
     * Rejection reason for cancel subscription
     */
    @SerializedName("rejection_reason")
    public String rejectionReason;
}
