/*
 * Guest subscription lookup body. It has only the default constructor, so callers fill its public
 * fields directly.
 */
package com.samsung.ecom.net.ecom.api.model;

import com.samsung.ecom.net.util.retro.gson.Optional;

import com.google.gson.annotations.SerializedName;

public class EcomGuestSubscriptionSearchPayload {

    @SerializedName("subscription_id")
    public String subscriptionId;

    @SerializedName("email_id")
    public String emailId;

    /**
     * The zip codes and phone carry the project's Optional annotation; the ids and email do not.
     */
    @Optional
    @SerializedName("shipping_zip_code")
    public String shippingZipCode;

    @Optional
    @SerializedName("billing_zip_code")
    public String billingZipCode;

    @Optional
    @SerializedName("phone_number")
    public String phoneNumber;

    @SerializedName("agent_id")
    public String agentId;

    @SerializedName("encrypted_email_id")
    public String encryptedEmailId;

    /**
     * Prints every field inside quotes, so a null field shows as 'null'.
     */
    @Override
    public String toString() {
        return "EcomGuestSubscriptionSearchPayload{" +
                "subscriptionId='" + subscriptionId + '\'' +
                ", emailId='" + emailId + '\'' +
                ", shippingZipCode='" + shippingZipCode + '\'' +
                ", billingZipCode='" + billingZipCode + '\'' +
                ", phoneNumber='" + phoneNumber + '\'' +
                ", agentId='" + agentId + '\'' +
                ", encryptedEmailId='" + encryptedEmailId + '\'' +
                '}';
    }
}
