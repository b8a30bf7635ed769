/*
 * Refund record with its initiation date as a raw string and the amount as EcomCurrency.
 */
package com.samsung.ecom.net.ecom.api.model;

import com.google.gson.annotations.SerializedName;

public class EcomRefunds {

    @SerializedName("refund_initiated_date")
    public String refundInitiatedDate;

    @SerializedName("refund_amount")
    public EcomCurrency refundAmount;
}
