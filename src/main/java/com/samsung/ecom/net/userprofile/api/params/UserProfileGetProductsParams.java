package com.samsung.ecom.net.userprofile.api.params;

import com.samsung.ecom.net.userprofile.api.base.UserProfileSignedParams;

import ra.a_2;
import ra.c_2;

public class UserProfileGetProductsParams extends UserProfileSignedParams {

	@a_2
	@c_2("request-source")
	public String requestSource;

	@a_2
	@c_2("samsungus-GUID")
	public String samsungUsGuid;

	/**
	 * Both values are stored as given; the fields are public, so they can be overwritten after
	 * construction.
	 */
	public UserProfileGetProductsParams(String requestSource, String samsungusGUID) {
		this.requestSource = requestSource;
		samsungUsGuid = samsungusGUID;
	}

}
