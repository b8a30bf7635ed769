/*
 * Gson maps one payment record of a subscription onto public string fields;
 * EcomSubscriptionPayloadV4.paymentInfo holds a list of these.
 */
package com.samsung.ecom.net.ecom.api.model.v4;

import com.google.gson.annotations.SerializedName;

public class EcomSubscriptionPayment {
    @SerializedName("payment_option")
    public String paymentOption;

    @SerializedName("payment_method")
    public String paymentMethod;

    @SerializedName("type")
    public String type;

    @SerializedName("status")
    public String status;

    @SerializedName("billing_record_id")
    public String billingRecordId;
}
