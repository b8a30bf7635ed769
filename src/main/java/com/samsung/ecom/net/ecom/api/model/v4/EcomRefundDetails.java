/*
 * One refund record: external refund id, payment gateway, payment method and refund amount, with
 * the amount kept as a String rather than a Number.
 */
package com.samsung.ecom.net.ecom.api.model.v4;

import com.google.gson.annotations.SerializedName;

public class EcomRefundDetails {
    @SerializedName("ext_refund_id")
    public String extRefundId;
    @SerializedName("payment_gateway")
    public String paymentGateway;
    @SerializedName("payment_method")
    public String paymentMethod;
    @SerializedName("refund_amount")
    public String refundAmount;
}
