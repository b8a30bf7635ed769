/*
 * Holds the guid, oauth, device id, email and grant type sent as login parameters, each mapped to
 * a JSON key on top of UserProfileSignedParams. The constructor sets every value and getters read
 * them back. The nested GrantType constants supply the two grant type strings that this code
 * defines.
 */
package com.samsung.ecom.net.userprofile.api.params;

import com.samsung.ecom.net.userprofile.api.base.UserProfileSignedParams;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserProfileProfileLoginParams extends UserProfileSignedParams {

	@Expose
	@SerializedName("guid")
	private String mGuid;
	@Expose
	@SerializedName("oauth")
	private String mOauth;
	@Expose
	@SerializedName("did")
	private String mDeviceId;
	@Expose
	@SerializedName("email")
	private String mEmail;
	@Expose
	@SerializedName("granttype")
	private String mGrantType;

	/**
	 * Five Strings are taken in the same order the fields are declared. grantType is not checked
	 * against GrantType, so any string passes through.
	 */
	public UserProfileProfileLoginParams(
			String guid, String oauth, String deviceId, String email, String grantType) {
		mGuid = guid;
		mOauth = oauth;
		mDeviceId = deviceId;
		mEmail = email;
		mGrantType = grantType;
	}

	public String getDeviceId() {
		return mDeviceId;
	}

	public String getEmail() {
		return mEmail;
	}

	public String getGrantType() {
		return mGrantType;
	}

	public String getGuid() {
		return mGuid;
	}

	public String getOauth() {
		return mOauth;
	}

	/**
	 * Builds the text from the getters rather than the fields and places super.toString() inside
	 * the closing brace.
	 */
	@Override
	public String toString() {
		return "UserProfileProfileLoginParams{" +
				"guid='" + getGuid() + '\'' +
				", oAuth='" + getOauth() + '\'' +
				", deviceId='" + getDeviceId() + '\'' +
				", email='" + getEmail() + '\'' +
				", grantType='" + getGrantType() + '\'' +
				' ' + super.toString() +
				'}';
	}

	/**
	 * Fields of an interface are implicitly public static final, so these act as constants. For
	 * example, passing GrantType.REFRESH as grantType sends "refresh_token".
	 */
	public interface GrantType {
		String CREDENTIALS = "client_credentials";
		String REFRESH = "refresh_token";
	}

}
