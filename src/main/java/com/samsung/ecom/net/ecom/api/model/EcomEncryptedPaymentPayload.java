/*
 * Card payment body that adds a security code to the fields of EcomCartCreditCard.
 */
package com.samsung.ecom.net.ecom.api.model;

import com.google.gson.annotations.SerializedName;

public class EcomEncryptedPaymentPayload extends EcomCartCreditCard {

    @SerializedName("security_code")
    public String securityCode;

    /**
     * Masks the card number as **** and the security code as ***, and prints null only when they
     * are absent.
     */
    @Override
    public String toString() {
        return "EcomEncryptedPaymentPayload{" +"cardType=" + cardType + "cardNumber=" + (cardNumber == null ? "null" : "****") + "expirationMonth=" + expirationMonth + "expirationYear=" + expirationYear+
                "securityCode=" + (securityCode == null ? "null" : "***") +
                '}';
    }
}
