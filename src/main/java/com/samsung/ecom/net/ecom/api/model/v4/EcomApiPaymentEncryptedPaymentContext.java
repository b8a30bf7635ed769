/*
 * Pairs an encrypted payload string with an encrypted password string; neither value is processed
 * here.
 */
package com.samsung.ecom.net.ecom.api.model.v4;

import com.google.gson.annotations.SerializedName;

public class EcomApiPaymentEncryptedPaymentContext {
	@SerializedName("encrypted_payload")	public String		encryptedPayload;
	@SerializedName("encrypted_password")	public String		encryptedPassword;
}
