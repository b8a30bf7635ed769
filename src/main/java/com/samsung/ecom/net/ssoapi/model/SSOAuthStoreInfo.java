/*
 * Gson model of the store_info object. It maps snake_case JSON keys onto camelCase public string
 * fields: channel, store type, plan, tenant, store id, display name, logo URL, segment and
 * redirect URL.
 */
package com.samsung.ecom.net.ssoapi.model;

import com.google.gson.annotations.SerializedName;

public class SSOAuthStoreInfo {

	@SerializedName("channel_id")
	public String channelId;

	@SerializedName("ecom_store_type")
	public String ecomStoreType;

	@SerializedName("legacy_plan_id")
	public String legacyPlanId;

	@SerializedName("tenant_id")
	public String tenantId;

	@SerializedName("store_disp_name")
	public String storeDisplayName;

	@SerializedName("store_id")
	public String storeId;

	@SerializedName("image_logo_url")
	public String imageLogoUrl;

	@SerializedName("store_segment")
	public String storeSegment;

	@SerializedName("redirect_url")
	public String redirectUrl;
}
