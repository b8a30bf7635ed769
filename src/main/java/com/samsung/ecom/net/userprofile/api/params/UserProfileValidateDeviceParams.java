package com.samsung.ecom.net.userprofile.api.params;

import com.samsung.ecom.net.userprofile.api.base.UserProfileSignedParams;

import ra.a_2;
import ra.c_2;

public class UserProfileValidateDeviceParams extends UserProfileSignedParams {

	@a_2
	@c_2("serial")
	private String mSerial;

	@a_2
	@c_2("device_type")
	private String mDeviceType;

	/**
	 * Takes only serial and deviceType, without the model, purchase date or guid that
	 * UserProfileRegisterDeviceParams carries.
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
