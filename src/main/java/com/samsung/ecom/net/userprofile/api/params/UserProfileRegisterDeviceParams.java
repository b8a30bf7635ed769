/*
 * Collects model, serial, purchase date, device type and guid for registering a device, using
 * snake_case JSON keys on top of UserProfileSignedParams. The values are set once in the
 * constructor and exposed only through getters.
 */
package com.samsung.ecom.net.userprofile.api.params;

import com.samsung.ecom.net.userprofile.api.base.UserProfileSignedParams;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserProfileRegisterDeviceParams extends UserProfileSignedParams {

	@Expose
	@SerializedName("mdl_cd")
	private String mModel;

	@Expose
	@SerializedName("serial")
	private String mSerial;

	/**
	 * Kept as a plain String; no date format is parsed or enforced here, so the caller must supply
	 * whatever text the wire expects.
	 */
	@Expose
	@SerializedName("purchase_date")
	private String mPurchaseDate;

	@Expose
	@SerializedName("device_type")
	private String mDeviceType;

	@Expose
	@SerializedName("guid")
	private String mGuid;

	/**
	 * Every argument is a String, so the order (model, serial, purchaseDate, deviceType, guid)
	 * must be followed exactly; swapping serial and model still compiles.
	 */
	public UserProfileRegisterDeviceParams(
			String model,
			String serial,
			String purchaseDate,
			String deviceType,
			String guid) {
		mModel = model;
		mSerial = serial;
		mPurchaseDate = purchaseDate;
		mDeviceType = deviceType;
		mGuid = guid;
	}

	public String getDeviceType() {
		return mDeviceType;
	}

	public String getGuid() {
		return mGuid;
	}

	public String getModel() {
		return mModel;
	}

	public String getPurchaseDate() {
		return mPurchaseDate;
	}

	public String getSerial() {
		return mSerial;
	}

	@Override
	public String toString() {
		return "UserProfileRegisterDeviceParams{" +
				", mModel='" + mModel + '\'' +
				", mSerial='" + mSerial + '\'' +
				", mPurchaseDate='" + mPurchaseDate + '\'' +
				", mDeviceType='" + mDeviceType + '\'' +
				", mGuid='" + mGuid + '\'' +
				"} " + super.toString();
	}
}
