/*
 * Gson model of a product family with an id, a name, a taxonomy id read from taxonomy_id, and a
 * list of option groups.
 */
package com.samsung.ecomm.api.krypton.model;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class KryptonCatalogFamilyDetail {
    public List<KryptonCatalogFamilyDetailOptions> options;
    public String id;
    public String name;

    @SerializedName("taxonomy_id")
    public String taxonomyId;
}
