/*
 * Gson model of user identifiers: guid, email, an advertising ID and a Firebase ID. The fields are
 * package-private and set only through the setters. The advertising ID is written under the key
 * "googleAdvertisingID", whose casing differs from the field's name.
 */
package com.samsung.ecom.net.ecom.api.model;

import com.google.gson.annotations.SerializedName;

public class PromoCheckEligibilityUserInfo {
	
	@SerializedName("guid")
	String guid;
	
	@SerializedName("email")
	String email;
	
	@SerializedName("googleAdvertisingID")
	String googleAdvertisingId;
	
	@SerializedName("firebaseId")
	String firebaseId;

	public void setEmail(String email) {
		this.email = email;
	}

	public void setFirebaseId(String firebaseId) {
		this.firebaseId = firebaseId;
	}

	public void setGoogleAdvertisingId(String googleAdvertisingId) {
		this.googleAdvertisingId = googleAdvertisingId;
	}

	public void setGuid(String guid) {
		this.guid = guid;
	}
}
