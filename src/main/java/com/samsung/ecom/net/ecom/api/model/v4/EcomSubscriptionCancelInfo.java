/*
 * Gson-mapped record of a subscription cancellation event: the previous status, the event date,
 * and a rejection reason with its code, all kept as strings.
 */
package com.samsung.ecom.net.ecom.api.model.v4;

import com.google.gson.annotations.SerializedName;

public class EcomSubscriptionCancelInfo {

    @SerializedName("previous_status")
    public String previousStatus;

    @SerializedName("event_date")
    public String eventDate;

    @SerializedName("rejection_reason")
    public String rejectionReason;

    @SerializedName("rejection_code")
    public String rejectionCode;
}
