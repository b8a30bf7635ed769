/*
 * Gson model of one cancellation entry, holding a rejection code and its reason text.
 */
package com.samsung.ecom.net.ecom.api.model;

import com.google.gson.annotations.SerializedName;

public class EcomCancellationHistory {

    @SerializedName("rejection_code")
    public String rejectionCode;

    @SerializedName("rejection_reason")
    public String rejectionReason;
}
