/*
 * Same shape as KryptonProductDetailsFinderFamilyDetail: id, name, taxonomy id from JSON
 * taxonomy_id, and the family's options.
 */
package com.samsung.ecomm.api.krypton.model;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class KryptonProductDetailsPDPFamilyDetail {
	public String id;
	public String name;
	@SerializedName("taxonomy_id")
	public String taxonomyId;
	public List<KryptonProductDetailsOptions> options;
}
