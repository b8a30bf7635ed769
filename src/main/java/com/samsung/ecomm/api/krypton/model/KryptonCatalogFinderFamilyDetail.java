/*
 * Has the same shape as KryptonCatalogFamilyDetail, with taxonomy_id read into taxonomyId, whereas
 * the product detail types its finder family as KryptonProductDetailsFamilyDetail.
 */
package com.samsung.ecomm.api.krypton.model;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class KryptonCatalogFinderFamilyDetail {
    public List<KryptonCatalogFamilyDetailOptions> options;
    public String id;
    public String name;

    @SerializedName("taxonomy_id")
    public String taxonomyId;
}
