/*
 * Asks for preferences tied to a device id and can limit the request to a list of keys. Both
 * fields are final and are set through one of two constructors. The keys field carries the
 * project's @Optional marker next to the Gson annotations.
 */
package com.samsung.ecom.net.userprofile.api.params;

import com.samsung.ecom.net.userprofile.api.base.UserProfileSignedParams;
import com.samsung.ecom.net.util.retro.gson.Optional;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserProfileGetPreferenceByDeviceIdParams extends UserProfileSignedParams {

	@Expose
	@SerializedName("did")
	private final String mDeviceId;

	/**
	 * Null when the one-argument constructor is used; the list reference is stored as passed, so
	 * the caller still owns it.
	 */
	@Optional
	@Expose
	@SerializedName("keys")
	private final List<String> mKeys;

	/**
	 * Delegates with null keys, so this form never names any keys.
	 */
	public UserProfileGetPreferenceByDeviceIdParams(String deviceId) {
		this(deviceId, null);
	}

	/**
	 * Accepts any list, including an empty one, without checking or copying it.
	 */
	public UserProfileGetPreferenceByDeviceIdParams(String deviceId, List<String> keys) {
		mDeviceId = deviceId;
		mKeys = keys;
	}

	public String getDeviceId() {
		return mDeviceId;
	}

	public List<String> getKeys() {
		return mKeys;
	}

	@Override
	public String toString() {
		return "UserProfileGetPreferenceByDeviceIdParams{" +
				"deviceId='" + mDeviceId + '\'' +
				", keys=" + mKeys +
				"} " + super.toString();
	}
}
