/*
 * Bundles a device id, a uuid and a list of UserProfileReport entries into one request built on
 * UserProfileSignedParams. All three fields are final, so the values set in the constructor stay
 * fixed, while the list itself remains the caller's object.
 */
package com.samsung.ecom.net.userprofile.api.params;

import com.samsung.ecom.net.userprofile.api.base.UserProfileSignedParams;
import com.samsung.ecom.net.userprofile.api.model.UserProfileReport;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserProfileSendReportsParams extends UserProfileSignedParams {

	@Expose
	@SerializedName("did")
	private final String mDeviceId;

	/**
	 * Serialized under the key "data" as a JSON array, with each UserProfileReport written through
	 * its own exposed fields.
	 */
	@Expose
	@SerializedName("data")
	private final List<UserProfileReport> mReports;

	@Expose
	@SerializedName("uuid")
	private final String mUUID;

	/**
	 * The report list is stored by reference, so entries added to it later appear when the request
	 * is serialized.
	 */
	public UserProfileSendReportsParams(
			String deviceId,
			List<UserProfileReport> reports,
			String uuid) {
		mDeviceId = deviceId;
		mReports = reports;
		mUUID = uuid;
	}

	public String getDeviceId() {
		return mDeviceId;
	}

	public List<UserProfileReport> getReports() {
		return mReports;
	}

	public String getUUID() {
		return mUUID;
	}

	@Override
	public String toString() {
		return "UserProfileSendReportsParams{" +
				"uuid='" + mUUID +
				"'deviceId='" + mDeviceId + '\'' +
				", reports=" + mReports +
				"} " + super.toString();
	}

}
