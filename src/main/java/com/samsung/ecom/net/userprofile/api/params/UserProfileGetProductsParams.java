/*
 * Holds a request source and a GUID under hyphenated JSON keys for a product lookup built on
 * UserProfileSignedParams. The fields are public and are set through the constructor.
 */
package com.samsung.ecom.net.userprofile.api.params;

import com.samsung.ecom.net.userprofile.api.base.UserProfileSignedParams;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserProfileGetProductsParams extends UserProfileSignedParams {

	@Expose
	@SerializedName("request-source")
	public String requestSource;

	@Expose
	@SerializedName("samsungus-GUID")
	public String samsungUsGuid;

	/**
	 * The parameter samsungusGUID is stored in samsungUsGuid; the names differ only in case.
	 */
	public UserProfileGetProductsParams(String requestSource, String samsungusGUID) {
		this.requestSource = requestSource;
		samsungUsGuid = samsungusGUID;
	}

}
