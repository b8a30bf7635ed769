/*
 * Pairs a plain type string with a guest encrypted payment; neither field has @SerializedName.
 */
package com.samsung.ecom.net.ecom.api.model;

public class EcomCartPaymentEncryptedPayloadWithType {
    public String type;
    public EcomCartGuestPaymentEncrypted payment;
}
