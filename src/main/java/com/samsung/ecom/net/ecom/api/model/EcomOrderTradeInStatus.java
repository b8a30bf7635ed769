/*
 * Trade-in status kept as a raw string from the "status" key, alongside a Status enum of known
 * status names.
 */
package com.samsung.ecom.net.ecom.api.model;

import com.google.gson.annotations.SerializedName;

public class EcomOrderTradeInStatus {

    @SerializedName("status")
    public String status;

    /**
     * Has no annotation, so Gson reads and writes it under the key "key".
     */
    public String key;

    public enum Status {
        Initiated, LabelGenerated, PendingReceipt, RTCRequested, Received, Completed, Complete, ChargeInProgress, ChargeSuccessful, ChargeFailed, ManuallyCompleted, Paused, Cancelled,
        Failed, Eligible, Redeemed, Deferred, RefundInitiated, RefundSuccessful, RefundCancelled, RefundFailed, Created
    }
}
