/*
 * Wraps a map of string preferences sent under the key "preferences", with the rest coming from
 * UserProfileSignedParams. The map is set in the constructor and returned unchanged by the getter.
 */
package com.samsung.ecom.net.userprofile.api.params;

import com.samsung.ecom.net.userprofile.api.base.UserProfileSignedParams;

import java.util.Map;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserProfileSetPreferenceByAppIdParams extends UserProfileSignedParams {

	@Expose
	@SerializedName("preferences")
	private Map<String, String> mPreferences;

	/**
	 * Keeps the caller's map reference, so later changes to that map reach the serialized request.
	 */
	public UserProfileSetPreferenceByAppIdParams(Map<String, String> preferences) {
		mPreferences = preferences;
	}

	public Map<String, String> getPreferences() {
		return mPreferences;
	}

	/**
	 * Unlike most of the params classes here, this does not append super.toString().
	 */
	@Override
	public String toString() {
		return "UserProfileSetPreferenceByAppIdParams{" +
				"preferences=" + mPreferences +
				'}';
	}
}
