/*
 * Maps submission status strings in JSON to enum constants. Gson writes each constant's value name
 * and, when reading, also accepts each listed alternate spelling. A string that matches none of
 * them reads as null.
 */
package com.samsung.ecom.net.promo.api.model;

import com.google.gson.annotations.SerializedName;

public enum  PromoSubmissionStatus {
    @SerializedName(value = "NEW", alternate = {"New", "new"})
    NEW,
    @SerializedName(value = "PENDING", alternate = {"Pending", "pending"})
    PENDING,
    /**
     * Only the lowercase form is accepted here, with no alternates, so "PENDING_APPROVAL" in JSON
     * reads as null.
     */
    @SerializedName("pending_approval")
    PENDING_APPROVAL,
    @SerializedName(value = "APPROVED", alternate = {"Approved", "approved"})
    APPROVED,
    @SerializedName(value = "FULFILLED", alternate = {"Fulfilled", "fulfilled"})
    FULFILLED,
    @SerializedName(value = "REJECTED", alternate = {"Rejected", "rejected"})
    REJECTED,
    @SerializedName(value = "REJECTED_RETRY_ALLOWED", alternate = {"Rejected_Retry_Allowed", "Rejected_retry_allowed", "rejected_retry_allowed"})
    REJECTED_RETRY_ALLOWED,
    @SerializedName(value = "REJECTED_RETRY_EXPIRED", alternate = {"Rejected_Retry_Expired", "Rejected_retry_expired", "rejected_retry_expired"})
    REJECTED_RETRY_EXPIRED,
}
