/*
 * Wraps the single guid a device lookup needs, exposed to Gson as "guid" on top of whatever
 * UserProfileSignedParams contributes. The value is set in the constructor and read through
 * getGuid.
 */
package com.samsung.ecom.net.userprofile.api.params;

import com.samsung.ecom.net.userprofile.api.base.UserProfileSignedParams;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserProfileGetDevicesParams extends UserProfileSignedParams {

	@Expose
	@SerializedName("guid")
	private String mGuid;

	public UserProfileGetDevicesParams(String guid) {
		mGuid = guid;
	}

	public String getGuid() {
		return mGuid;
	}

	/**
	 * Ends by appending super.toString(), so any base class fields are printed after this class's
	 * braces.
	 */
	@Override
	public String toString() {
		return "UserProfileGetDevicesParams{" +
				", mGuid='" + mGuid + '\'' +
				"} " + super.toString();
	}
}
