package com.samsung.ecom.net.userprofile.api.params;

import com.samsung.ecom.net.userprofile.api.base.UserProfileSignedParams;

import ra.a_2;
import ra.c_2;

/**
 * Holds only the uid; with no toString override, the parent's is used.
 */
public class UserProfileValidateParams extends UserProfileSignedParams {

	@a_2
	@c_2("uid")
	private final String mUid;

	public UserProfileValidateParams(String uid) {
		mUid = uid;
	}

	public String getUid() {
		return mUid;
	}

}
