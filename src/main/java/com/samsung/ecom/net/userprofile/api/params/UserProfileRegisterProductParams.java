/*
 * Holds a model code, a product id, a request source and a GUID as public fields for a product
 * registration request based on UserProfileSignedParams. Two of the JSON keys contain hyphens, so
 * @SerializedName supplies them.
 */
package com.samsung.ecom.net.userprofile.api.params;

import com.samsung.ecom.net.userprofile.api.base.UserProfileSignedParams;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserProfileRegisterProductParams extends UserProfileSignedParams {

	@Expose
	@SerializedName("modelCode")
	public String modelCode;

	@Expose
	@SerializedName("prdId")
	public String prdId;

	@Expose
	@SerializedName("request-source")
	public String requestSource;

	@Expose
	@SerializedName("samsungus-GUID")
	public String samsungusGUID;

	/**
	 * The fields are assigned as given; because the fields are public, callers can still change
	 * them before serialization.
	 */
	public UserProfileRegisterProductParams(
			String modelCode,
			String prdId,
			String requestSource,
			String samsungusGUID) {
		this.modelCode = modelCode;
		this.prdId = prdId;
		this.requestSource = requestSource;
		this.samsungusGUID = samsungusGUID;
	}

}
