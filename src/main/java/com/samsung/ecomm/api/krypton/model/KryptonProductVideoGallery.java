package com.samsung.ecomm.api.krypton.model;

import java.util.List;

import ra.c_2;

public class KryptonProductVideoGallery {
	@c_2("gallery")
	public List<KryptonProductVideo> gallery;

	/**
	 * Prints the list through List.toString, which calls each KryptonProductVideo.toString.
	 */
	@Override
	public String toString() {
		return "KryptonProductVideoGallery{" +
				"gallery=" + gallery +
				'}';
	}
}
