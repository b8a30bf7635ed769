package com.samsung.ecomm.api.krypton.model;

import ra.c_2;

public class KryptonProductVideo {

	public String name;
	public String type;
	@c_2("previewimage")
	public String previewImage;
	public String url;
	public String desc;
	public String duration;

	/**
	 * Prints every field; null ones appear as the text null.
	 */
	@Override
	public String toString() {
		return "KryptonProductVideo{" +
				"name='" + name + '\'' +
				", type='" + type + '\'' +
				", previewImage='" + previewImage + '\'' +
				", url='" + url + '\'' +
				", desc='" + desc + '\'' +
				", duration='" + duration + '\'' +
				'}';
	}
}
