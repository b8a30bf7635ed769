/*
 * Carries one report entry: an app id, an event, a type and a map of string data, each exposed to
 * Gson under its own key. There is no constructor, so callers set the public fields directly
 * before adding the entry to the list that UserProfileSendReportsParams holds.
 */
package com.samsung.ecom.net.userprofile.api.model;

import java.util.Map;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserProfileReport {

	@Expose
	@SerializedName("appid")
	public String appId;

	/**
	 * Serialized by Gson as a nested JSON object of string values; a null map is left as null.
	 */
	@Expose
	@SerializedName("data")
	public Map<String, String> data;

	@Expose
	@SerializedName("event")
	public String event;

	@Expose
	@SerializedName("type")
	public String type;

	@Override
	public String toString() {
		return "UserProfileReports{" +
				"appId='" + appId +
				"'type='" + type +
				"'event='" + event + '\'' +
				", data=" + data +
				"} " + super.toString();
	}

}
