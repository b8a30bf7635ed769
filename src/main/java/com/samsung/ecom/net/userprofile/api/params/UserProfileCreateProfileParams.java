/*
 * Holds the did, email, oauth and guid values for a request built on UserProfileSignedParams, each
 * mapped to a JSON key. The constructor sets them once and getters read them back; there are no
 * setters.
 */
package com.samsung.ecom.net.userprofile.api.params;

import com.samsung.ecom.net.userprofile.api.base.UserProfileSignedParams;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserProfileCreateProfileParams extends UserProfileSignedParams {

	@Expose
	@SerializedName("did")
	private String mDid;

	@Expose
	@SerializedName("email")
	private String mEmail;

	@Expose
	@SerializedName("oauth")
	private String mOauth;

	@Expose
	@SerializedName("guid")
	private String mGuid;

	/**
	 * Stores the four arguments as given, without checks, so null or empty values pass straight
	 * into the serialized request.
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

	/**
	 * Appends super.toString() after the closing brace, so the base class text follows this
	 * class's fields.
	 */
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
