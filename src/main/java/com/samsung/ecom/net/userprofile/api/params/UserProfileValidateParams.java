/*
 * Carries only a uid, written by Gson under "uid", along with whatever UserProfileSignedParams
 * adds.
 */
package com.samsung.ecom.net.userprofile.api.params;

import com.samsung.ecom.net.userprofile.api.base.UserProfileSignedParams;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserProfileValidateParams extends UserProfileSignedParams {

	@Expose
	@SerializedName("uid")
	private final String mUid;

	/**
	 * The final uid is fixed at construction and is not checked here.
	 */
	public UserProfileValidateParams(String uid) {
		mUid = uid;
	}

	public String getUid() {
		return mUid;
	}

}
