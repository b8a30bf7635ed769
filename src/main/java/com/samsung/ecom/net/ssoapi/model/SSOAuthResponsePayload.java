/*
 * Gson-mapped response holding a JWT, its expiry in seconds, and store and user info. The expiry
 * checks convert seconds to milliseconds and pull the deadline forward by the buffer.
 */
package com.samsung.ecom.net.ssoapi.model;

import com.google.gson.annotations.SerializedName;

public class SSOAuthResponsePayload {
	//Subtract 5 seconds from the expiration time
	public static int EXPIRY_BUFFER = 5000;
	public static int MILLISEC_FACTOR = 1000;

	@SerializedName("store_info")
	public SSOAuthStoreInfo storeInfo;
	/**
	 * Accepts either jwt_exp or jwt_expiry as the JSON key.
	 */
	@SerializedName(value = "jwt_exp", alternate = "jwt_expiry")
	public double jwt_exp;
	public String jwt;
	@SerializedName("store_arbitration")
	public boolean storeArbitration;

	@SerializedName("user_info")
	public SSOAuthUserInfo userInfo;

	@SerializedName("is_existing_user")
	public boolean isExistingUser;

	@SerializedName("epp_verified")
	private Boolean mEppVerified;

	/**
	 * Example: a jwt_exp of 1700 gives 1700 * 1000 - 5000 = 1,695,000 ms.
	 */
	public double getExpirationTimestamp() {
		return jwt_exp * MILLISEC_FACTOR - EXPIRY_BUFFER;
	}

	public boolean isExpired() {
		// A jwt_exp of 0, which is the value when the key is absent, never counts as expired.
		return jwt_exp != 0 && jwt_exp * MILLISEC_FACTOR - EXPIRY_BUFFER < System.currentTimeMillis();
	}

	/**
	 * A missing or null epp_verified reads as false.
	 */
	public boolean isEppVerified(){
		return mEppVerified != null && mEppVerified;
	}
}
