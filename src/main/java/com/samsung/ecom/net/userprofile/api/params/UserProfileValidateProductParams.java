/*
 * Holds a device id, a request source and a GUID as public fields for a product check based on
 * UserProfileSignedParams. Hyphenated keys come from @SerializedName.
 */
package com.samsung.ecom.net.userprofile.api.params;

import com.samsung.ecom.net.userprofile.api.base.UserProfileSignedParams;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserProfileValidateProductParams extends UserProfileSignedParams {

	@Expose
	@SerializedName("deviceId")
	public String deviceId;

	@Expose
	@SerializedName("request-source")
	public String requestSource;

	@Expose
	@SerializedName("samsungus-GUID")
	public String samsungUsGuid;

	/**
	 * The constructor parameter samsungusGUID fills the field samsungUsGuid; all three arguments
	 * are stored without checks.
	 */
	public UserProfileValidateProductParams(
			String deviceId,
			String requestSource,
			String samsungusGUID) {
		this.deviceId = deviceId;
		this.requestSource = requestSource;
		samsungUsGuid = samsungusGUID;
	}

}
