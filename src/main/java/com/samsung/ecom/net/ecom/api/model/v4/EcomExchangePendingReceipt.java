/*
 * Gson model of a pending trade-in receipt: first tracking notification date, tracking id and
 * pending receipt date, all held as strings.
 */
package com.samsung.ecom.net.ecom.api.model.v4;

import com.google.gson.annotations.SerializedName;

public class EcomExchangePendingReceipt {

    @SerializedName("first_tracking_notification_date")
    public String firstTrackingNotificationDate;

    @SerializedName("tracking_id")
    public String trackingId;

    @SerializedName("pending_recipt_date")
    public String pendingReceiptDate;

}
