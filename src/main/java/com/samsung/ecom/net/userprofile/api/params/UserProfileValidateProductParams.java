package com.samsung.ecom.net.userprofile.api.params;

import com.samsung.ecom.net.userprofile.api.base.UserProfileSignedParams;

import ra.a_2;
import ra.c_2;

public class UserProfileValidateProductParams extends UserProfileSignedParams {

	@a_2
	@c_2("deviceId")
	public String deviceId;

	@a_2
	@c_2("request-source")
	public String requestSource;

	@a_2
	@c_2("samsungus-GUID")
	public String samsungUsGuid;

	/**
	 * All three fields are public and stored as given, so later assignments replace them.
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
