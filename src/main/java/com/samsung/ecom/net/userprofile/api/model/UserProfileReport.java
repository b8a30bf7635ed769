package com.samsung.ecom.net.userprofile.api.model;

import java.util.Map;

import ra.a_2;
import ra.c_2;

public class UserProfileReport {

	@a_2
	@c_2("appid")
	public String appId;

	@a_2
	@c_2("data")
	public Map<String, String> data;

	@a_2
	@c_2("event")
	public String event;

	@a_2
	@c_2("type")
	public String type;

	/**
	 * super.toString() here is Object's, so the text ends with the class name and hash code.
	 */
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
