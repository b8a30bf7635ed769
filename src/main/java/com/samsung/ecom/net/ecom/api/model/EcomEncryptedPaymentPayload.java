package com.samsung.ecom.net.ecom.api.model;

import ra.c_2;

/**
 * Adds a security code to the card fields inherited from EcomCartCreditCard.
 */
public class EcomEncryptedPaymentPayload extends EcomCartCreditCard {

    @c_2("security_code")
    public String securityCode;

    @Override
    public String toString() {
        return "EcomEncryptedPaymentPayload{" +"cardType=" + cardType + "cardNumber=" + cardNumber + "expirationMonth=" + expirationMonth + "expirationYear=" + expirationYear+
                "securityCode=" + securityCode +
                '}';
    }
}
