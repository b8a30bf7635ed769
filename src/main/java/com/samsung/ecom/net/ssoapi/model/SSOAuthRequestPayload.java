/*
 * Carries the credentials and app identity for an SSO auth request, and defines equality over a
 * subset of them. equals first compares app_version, unique_app_id and unique_user_id. It then
 * requires a non-null, matching app_id before it checks access_token, api_server_url, key_version
 * and user_id. hashCode hashes those same eight fields, so objects that compare equal hash alike.
 * ecom_signature, signed_at and store_arbitration take part in neither method.
 */
package com.samsung.ecom.net.ssoapi.model;

import java.util.Arrays;

public class SSOAuthRequestPayload {


	public String access_token;     /* SSO Access Token */
	public String api_server_url;   /* Server URL. */
	public String app_id;           /* Partner/OEM App ID. */

	public String app_version;	/* Used to identify OEM App version. */
	public String ecom_signature;/* Signature. */
	public String key_version;   /* Key Version. */

	public boolean store_arbitration; /*whether to perform ecommerce store arbitration. */
	public String unique_app_id;    /* App specific Unique ID. */
	public String unique_user_id;
	public Number signed_at;
	public String user_id;

	/**
	 * Call equals on the SSOAuthRequestPayload object.
	 *
	 * @return true when field sets for both objects are equal, otherwise false.
	 */
	@Override
	public boolean equals(final Object object) {
		// instanceof is already false for null, so the null check only short-circuits; subclass
		// instances also pass this test.
		if (object == null || !(object instanceof SSOAuthRequestPayload)) {
			return false;
		}
		SSOAuthRequestPayload reqPayload = (SSOAuthRequestPayload) object;

		// Taken together, the three app_version checks mean the two values are either both null or
		// both non-null and equal.
		if (reqPayload.app_version == null && app_version != null) {
			return false;
		}

		if (app_version == null && reqPayload.app_version != null) {
			return false;
		}

		if (reqPayload.app_version != null && !reqPayload.app_version.equals(app_version)) {
			return false;
		}

		// The same null-safe rule in one ternary: null matches only null.
		if (unique_app_id == null ? reqPayload.unique_app_id != null : !unique_app_id.equals(reqPayload.unique_app_id)) {
			return false;
		}


		// The empty branch accepts two nulls and falls through to the next field.
		if (unique_user_id == null && reqPayload.unique_user_id == null) {
			//Do nothing
		} else if (unique_user_id == null && reqPayload.unique_user_id != null) {
			return false;
		} else if (unique_user_id != null && !unique_user_id.equals(reqPayload.unique_user_id)) {
			return false;
		}


		// Reaching this line means app_version has already matched. Both app_id values must be
		// non-null and equal; if either is null, the method ends at the final return false even
		// when every other field matches.
		if ((app_version == null || app_version.equals(reqPayload.app_version)) && app_id != null && reqPayload.app_id != null && app_id.equals(reqPayload.app_id)) {
			if (access_token == null && reqPayload.access_token == null) {
				//Do nothing
			} else if (access_token == null && reqPayload.access_token != null) {
				return false;
			} else if (access_token != null && !access_token.equals(reqPayload.access_token)) {
				return false;
			}

			if (api_server_url == null && reqPayload.api_server_url == null) {
				//Do nothing
			} else if (api_server_url == null && reqPayload.api_server_url != null) {
				return false;
			} else if (api_server_url != null && !api_server_url.equals(reqPayload.api_server_url)) {
				return false;
			}


			if (key_version == null && reqPayload.key_version == null) {
				//Do nothing
			} else if (key_version == null && reqPayload.key_version != null) {
				return false;
			} else if (key_version != null && !key_version.equals(reqPayload.key_version)) {
				return false;
			}

			if (user_id == null && reqPayload.user_id == null) {
				//Do nothing
			} else if (user_id == null && reqPayload.user_id != null) {
				return false;
			} else if (user_id != null && !user_id.equals(reqPayload.user_id)) {
				return false;
			}


			// All eight compared fields matched.
			return true;
		}

		return false;
	}

	@Override
	public int hashCode() {
		// Arrays.hashCode accepts null entries and hashes each as 0.
		return Arrays.hashCode(new Object[] {app_version, unique_app_id, unique_user_id, app_id,
				access_token, api_server_url, key_version, user_id});
	}

}
