package com.samsung.ecom.net.userprofile.api.params;

import com.samsung.ecom.net.userprofile.api.base.UserProfileSignedParams;

import ra.a_2;
import ra.c_2;

public class UserProfileRegisterProductParams extends UserProfileSignedParams {

	@a_2
	@c_2("modelCode")
	public String modelCode;

	@a_2
	@c_2("prdId")
	public String prdId;

	@a_2
	@c_2("request-source")
	public String requestSource;

	@a_2
	@c_2("samsungus-GUID")
	public String samsungusGUID;

	/**
	 * Public fields, stored as given; the request-source and samsungus-GUID pair also appears in
	 * the get and validate product params.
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
