/*
 * Gson model of the user_info object, holding contact details, the identity provider and a rewards
 * enrollment flag.
 */
package com.samsung.ecom.net.ssoapi.model;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class SSOAuthUserInfo {

	@SerializedName("email_address")
	public String email;

	@SerializedName("id_provider")
	public String idProvider;

	@SerializedName("is_samsung_rewards_enrolled")
	public boolean isRewardsEnrolled;

	public String firstname;
	public String lastname;

	@SerializedName("phone_number")
	public String phoneNumber;

	public String zip_code;
	/**
	 * The JSON key is camelCase userGroups, even though the field name uses snake_case.
	 */
	@SerializedName("userGroups")
	public List<String> user_groups;
	/**
	 * Unannotated and package-private, so it is read under whatever key the Gson field naming
	 * gives role.
	 */
	String role;

}
