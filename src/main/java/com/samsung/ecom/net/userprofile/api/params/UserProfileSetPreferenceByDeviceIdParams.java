/*
 * Pairs a device id with a map of string preferences for a request built on
 * UserProfileSignedParams. Both fields are final and set once, and Gson writes them under "did"
 * and "preferences".
 */
package com.samsung.ecom.net.userprofile.api.params;

import com.samsung.ecom.net.userprofile.api.base.UserProfileSignedParams;

import java.util.Map;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserProfileSetPreferenceByDeviceIdParams extends UserProfileSignedParams {

	@Expose
	@SerializedName("did")
	private final String mDeviceId;

	@Expose
	@SerializedName("preferences")
	private final Map<String, String> mPreferences;

	/**
	 * Neither argument is checked or copied; a null map is kept as null.
	 */
	public UserProfileSetPreferenceByDeviceIdParams(String deviceId, Map<String, String> preferences) {
		mDeviceId = deviceId;
		mPreferences = preferences;
	}

	public String getDeviceId() {
		return mDeviceId;
	}

	public Map<String, String> getPreferences() {
		return mPreferences;
	}

	@Override
	public String toString() {
		return "UserProfileSetPreferenceByDeviceIdParams{" +
				"deviceId='" + mDeviceId + '\'' +
				", preferences=" + mPreferences +
				'}';
	}
}
