/*
 * Payment selection mapped by Gson: billing record, card details, gateway, method, option, primary
 * flag, and success and failure URLs.
 */
package com.samsung.ecom.net.ecom.api.model.v4;

import com.google.gson.annotations.SerializedName;

public class EcomPaymentInfo {
    @SerializedName("billing_record_id")
    public String billingRecordId;
    @SerializedName("credit_card_details")
    public EcomCreditCardDetails creditCardDetails;
    @SerializedName("failure_url")
    public String failureUrl;
    /**
     * Boxed Boolean, so null means unspecified, and under Gson's defaults the is_primary key is
     * left out when serializing.
     */
    @SerializedName("is_primary")
    public Boolean isPrimary;
    @SerializedName("option")
    public String option;
    @SerializedName("payment_gateway")
    public String paymentGateway;
    @SerializedName("payment_method")
    public String paymentMethod;
    @SerializedName("success_url")
    public String successUrl;
}
