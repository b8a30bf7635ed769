package com.samsung.ecom.net.ecom.api.model;

import com.google.gson.annotations.SerializedName;

/**
 * The payment details of a shopping cart at the time it is being ordered.
 *
 */
public class EcomOrderPaymentEncryptedPayload {

    public EcomOrderPaymentEncryptedPayload() {
    }

    /**
     * Card details exist here only in encrypted form, as a single string.
     */
    @SerializedName("credit_card_details_encrypted")
    public String creditCardDetailsEncrypted;



}
