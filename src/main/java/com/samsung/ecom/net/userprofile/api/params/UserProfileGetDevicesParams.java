package com.samsung.ecom.net.userprofile.api.params;

import com.samsung.ecom.net.userprofile.api.base.UserProfileSignedParams;

import ra.a_2;
import ra.c_2;

/**
 * Holds only the guid, on top of whatever UserProfileSignedParams holds.
 */
public class UserProfileGetDevicesParams extends UserProfileSignedParams {

	@a_2
	@c_2("guid")
	private String mGuid;

	public UserProfileGetDevicesParams(String guid) {
		mGuid = guid;
	}

	public String getGuid() {
		return mGuid;
	}

	@Override
	public String toString() {
		return "UserProfileGetDevicesParams{" +
				", mGuid='" + mGuid + '\'' +
				"} " + super.toString();
	}
}
