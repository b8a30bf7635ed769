/*
 * One cancellation record for a line item: its date, quantity, rejection reason and status.
 */
package com.samsung.ecom.net.ecom.api.model;

import com.google.gson.annotations.SerializedName;

public class EcomOrderLineItemCancellationDetail {

    @SerializedName("cancellation_date")
    public String cancellationDate;

    /**
     * A primitive int, so a missing quantity reads as 0.
     */
    @SerializedName("quantity")
    public int quantity;

    @SerializedName("rejection_reason")
    public String rejectionReason;

    @SerializedName("status")
    public String status;
}
