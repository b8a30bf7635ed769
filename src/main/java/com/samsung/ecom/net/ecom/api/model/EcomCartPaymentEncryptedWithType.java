/*
 * Encrypted payment plus a free-form type string; EcomCartSubmitPayload sends this form as its
 * payment.
 */
package com.samsung.ecom.net.ecom.api.model;

public class EcomCartPaymentEncryptedWithType extends EcomCartPaymentEncrypted{

    public String type;
}
