package com.samsung.ecom.net.ecom.api.model;

import com.samsung.ecom.net.util.retro.gson.Optional;

import ra.c_2;

/**
 * Has no constructor, so callers assign the fields directly. Unlike EcomGuestSearchPayload,
 * nothing here limits how many of the zip and phone fields are filled.
 */
public class EcomGuestSubscriptionSearchPayload {

    @c_2("subscription_id")
    public String subscriptionId;

    @c_2("email_id")
    public String emailId;

    @Optional
    @c_2("shipping_zip_code")
    public String shippingZipCode;

    @Optional
    @c_2("billing_zip_code")
    public String billingZipCode;

    @Optional
    @c_2("phone_number")
    public String phoneNumber;

    @c_2("agent_id")
    public String agentId;

    @c_2("encrypted_email_id")
    public String encryptedEmailId;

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
