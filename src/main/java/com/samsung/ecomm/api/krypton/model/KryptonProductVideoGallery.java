/*
 * Wraps the list of product videos stored under the JSON key gallery.
 */
package com.samsung.ecomm.api.krypton.model;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class KryptonProductVideoGallery {
	@SerializedName("gallery")
	public List<KryptonProductVideo> gallery;

	/**
	 * Printing the list calls each video's own toString; a null list prints as gallery=null.
	 */
	@Override
	public String toString() {
		return "KryptonProductVideoGallery{" +
				"gallery=" + gallery +
				'}';
	}
}
