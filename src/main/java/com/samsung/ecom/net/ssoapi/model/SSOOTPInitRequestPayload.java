package com.samsung.ecom.net.ssoapi.model;

import com.google.gson.annotations.SerializedName;

/**
 * Specifies the request payload data structure for SSO OTP call.
 */
public class SSOOTPInitRequestPayload {

	/**
	 * Sent as user_type and user_id, snake_case on the wire.
	 */
	@SerializedName("user_type")
	public String userType;

	@SerializedName("user_id")
	public String userId;
}
