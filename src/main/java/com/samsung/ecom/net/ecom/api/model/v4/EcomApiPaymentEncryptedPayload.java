/*
 * Payment request body. It groups a payment method name, an encrypted payment context, billing
 * info, contact info and affiliate tracking info, each under its own snake_case JSON key.
 */
package com.samsung.ecom.net.ecom.api.model.v4;

import com.samsung.ecom.net.ecom.api.model.EcomBillingInfo;

import com.google.gson.annotations.SerializedName;

public class EcomApiPaymentEncryptedPayload {
	@SerializedName("payment_method")			public String		paymentMethod;
	@SerializedName("encrypted_payment_context")	public EcomApiPaymentEncryptedPaymentContext	encryptedPaymentContext;
	@SerializedName("billing_info")	public EcomBillingInfo		billingInfo;
	@SerializedName("contact_info")	public EcomApiPaymentContactInfo		contactInfo;
	@SerializedName("affiliate_tracking_info")	public AffiliateTrackingInfo		affiliateTrackingInfo;
}
