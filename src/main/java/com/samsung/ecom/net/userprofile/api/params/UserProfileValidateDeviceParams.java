/*
 * Holds a serial and a device type for a device check, with both exposed to Gson on top of
 * UserProfileSignedParams. The values are set in the constructor and read through getters.
 */
package com.samsung.ecom.net.userprofile.api.params;

import com.samsung.ecom.net.userprofile.api.base.UserProfileSignedParams;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserProfileValidateDeviceParams extends UserProfileSignedParams {

	@Expose
	@SerializedName("serial")
	private String mSerial;

	@Expose
	@SerializedName("device_type")
	private String mDeviceType;

	/**
	 * Takes serial first and deviceType second; both are Strings, so swapping them still compiles.
	 */
	public UserProfileValidateDeviceParams(
			String serial,
			String deviceType) {
		mSerial = serial;
		mDeviceType = deviceType;
	}

	public String getDeviceType() {
		return mDeviceType;
	}

	public String getSerial() {
		return mSerial;
	}

	@Override
	public String toString() {
		return "UserProfileRegisterDeviceParams{" +
				", mSerial='" + mSerial + '\'' +
				", mDeviceType='" + mDeviceType + '\'' +
				"} " + super.toString();
	}
}
