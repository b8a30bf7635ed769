/*
 * Carries one product family's id, name and option list, with Gson mapping the JSON key
 * taxonomy_id onto taxonomyId.
 */
package com.samsung.ecomm.api.krypton.model;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class KryptonProductDetailsFinderFamilyDetail {
	public String id;
	public String name;
	@SerializedName("taxonomy_id")
	public String taxonomyId;
	public List<KryptonProductDetailsOptions> options;
}
