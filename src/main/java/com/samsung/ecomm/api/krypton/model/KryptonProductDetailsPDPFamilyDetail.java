package com.samsung.ecomm.api.krypton.model;

import java.util.List;

import ra.c_2;

/**
 * Same shape as KryptonProductDetailsFinderFamilyDetail, kept as a separate class.
 */
public class KryptonProductDetailsPDPFamilyDetail {
	public String id;
	public String name;
	@c_2("taxonomy_id")
	public String taxonomyId;
	public List<KryptonProductDetailsOptions> options;
}
