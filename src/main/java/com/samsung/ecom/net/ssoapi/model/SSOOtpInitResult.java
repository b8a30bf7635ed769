package com.samsung.ecom.net.ssoapi.model;

import com.google.gson.annotations.SerializedName;

/**
 * Specifies the data structure for response received by OTP SSO call.
 */
public class SSOOtpInitResult {

	/**
	 * Primitive, so statusCode stays 0 when the key is missing.
	 */
	@SerializedName("statusCode")
	public int statusCode;
	@SerializedName("otpToken")
	public String otpToken;

}
