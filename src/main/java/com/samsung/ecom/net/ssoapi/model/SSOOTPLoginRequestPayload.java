package com.samsung.ecom.net.ssoapi.model;

/**
 * Specifies the login payload data structure for SSO OTP call.
 */
public class SSOOTPLoginRequestPayload {
	/**
	 * No annotations, so these names are the wire keys as written.
	 */
	public String user_type;
	public String user_id;
	public String token;
}
