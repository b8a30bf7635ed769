/*
 * Describes one product video, with Gson mapping the JSON key previewimage to previewImage.
 */
package com.samsung.ecomm.api.krypton.model;

import com.google.gson.annotations.SerializedName;

public class KryptonProductVideo {

	public String name;
	public String type;
	@SerializedName("previewimage")
	public String previewImage;
	public String url;
	public String desc;
	public String duration;

	/**
	 * Lists every field in single quotes and prints null for absent ones.
	 * KryptonProductVideoGallery's toString relies on this for each list element.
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
