/*
 * Builds the JSON body of a guest order lookup: the order id and email, plus at most one verifying
 * detail chosen by the constructor. The agent id and encrypted email are never set by the
 * constructor and stay null until a caller assigns them.
 */
package com.samsung.ecom.net.ecom.api.model;

import com.samsung.ecom.net.util.retro.gson.Optional;

import com.google.gson.annotations.SerializedName;

public class EcomGuestSearchPayload {

    @SerializedName("order_id")
    public String mOrderId;

    @SerializedName("email_id")
    public String mEmailId;

    @Optional
    @SerializedName("shipping_zip_code")
    public String mShippingZipCode;

    @Optional
    @SerializedName("billing_zip_code")
    public String mBillingZipCode;

    @Optional
    @SerializedName("phone_number")
    public String mPhoneNumber;

    @SerializedName("agent_id")
    public String mAgentId;

    @SerializedName("encrypted_email_id")
    public String mEncryptedEmailId;


    /**
     * Keeps only the first non-null value among billing zip, shipping zip and phone, checked in
     * that order. For example, passing ("A1", email, "12345", "67890", null) stores only billing
     * zip 12345 and leaves the shipping zip null. When all three are null, none of them is set.
     */
    public EcomGuestSearchPayload(String orderId, String emailId, String billingZipCode, String shippingZipCode, String phoneNumber) {
        this.mOrderId = orderId;
        this.mEmailId = emailId;
        if (billingZipCode != null) {
            this.mBillingZipCode = billingZipCode;
        } else if (shippingZipCode != null) {
            this.mShippingZipCode = shippingZipCode;
        } else if (phoneNumber != null) {
            this.mPhoneNumber = phoneNumber;
        }
    }

    /**
     * The label reads OrderContainer rather than this class name. Every field is listed, and null
     * fields print as the text null.
     */
    @Override
    public String toString() {
        return "OrderContainer{" +
                "mOrderId=" + mOrderId +
                ", mEmailId='" + mEmailId + '\'' +
                ", mShippingZipCode='" + mShippingZipCode + '\'' +
                ", mBillingZipCode='" + mBillingZipCode + '\'' +
                ", mPhoneNumber='" + mPhoneNumber + '\'' +
                ", mAgentId='" + mAgentId + '\'' +
                ", mEncryptedEmailId='" + mEncryptedEmailId + '\'' +
                '}';
    }
}
