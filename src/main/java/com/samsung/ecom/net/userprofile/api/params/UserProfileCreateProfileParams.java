package com.samsung.ecom.net.userprofile.api.params;

import com.samsung.ecom.net.userprofile.api.base.UserProfileSignedParams;

import ra.a_2;
import ra.c_2;

/**
 * Profile-creation fields; the text from UserProfileSignedParams is appended after them in
 * toString.
 */
public class UserProfileCreateProfileParams extends UserProfileSignedParams {

	@a_2
	@c_2("did")
	private String mDid;

	@a_2
	@c_2("email")
	private String mEmail;

	@a_2
	@c_2("oauth")
	private String mOauth;

	@a_2
	@c_2("guid")
	private String mGuid;

	/**
	 * Values are stored without any check; a null argument stays null.
	 */
	public UserProfileCreateProfileParams(String did, String email, String oauth, String guid) {
		mDid = did;
		mEmail = email;
		mOauth = oauth;
		mGuid = guid;
	}

	public String getDid() {
		return mDid;
	}

	public String getEmail() {
		return mEmail;
	}

	public String getGuid() {
		return mGuid;
	}

	public String getOauth() {
		return mOauth;
	}

	@Override
	public String toString() {
		return "UserProfileCreateProfileParams{" +
				"mDId='" + mDid + '\'' +
				", mEmail='" + mEmail + '\'' +
				", mOAuth='" + mOauth + '\'' +
				", mGuid='" + mGuid + '\'' +
				"} " + super.toString();
	}

}
