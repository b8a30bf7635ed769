/*
 * Adds nothing to EcomCartPaymentEncrypted; it reuses the same fields and toString as a separate
 * payload type.
 */
package com.samsung.ecom.net.ecom.api.model;

public class EcomCartPaymentEncryptedPayload extends EcomCartPaymentEncrypted {
}
