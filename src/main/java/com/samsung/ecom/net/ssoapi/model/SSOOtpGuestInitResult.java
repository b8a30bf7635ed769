/*
 * Gson model for a guest OTP init response: a JWT with its expiry, a status code, an IP address
 * and a nested store block. All fields are package-private and have no accessors.
 */
package com.samsung.ecom.net.ssoapi.model;

import com.google.gson.annotations.SerializedName;

public class SSOOtpGuestInitResult {
	public class StoreInfo {
		@SerializedName("channel_id")
		String channelId;

		@SerializedName("ecom_store_type")
		String ecomStoreType;

		@SerializedName("legacy_plan_id")
		String legacyPlanId;

		@SerializedName("tenant_id")
		String tenantId;

		@SerializedName("store_disp_name")
		String storeDisplayName;

		@SerializedName("store_id")
		String storeId;

		@SerializedName("image_logo_url")
		String imageLogoUrl;

		/**
		 * The redirect_url key lands in directUrl.
		 */
		@SerializedName("redirect_url")
		String directUrl;
	}

	@SerializedName("store_info")
	StoreInfo storeInfo;

	@SerializedName("jwt")
	String jwt;

	/**
	 * The expiry is kept as a string here, unlike the double jwt_exp in SSOAuthResponsePayload.
	 */
	@SerializedName("jwt_exp")
	String jwtExp;

	@SerializedName("statusCode")
	int statusCode;

	@SerializedName("ip_address")
	String ipAddress;
}
