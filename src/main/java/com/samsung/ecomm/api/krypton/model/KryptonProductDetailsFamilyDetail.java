/*
 * A product family with an id, name, taxonomy_id and option list; product details uses it for
 * three family views.
 */
package com.samsung.ecomm.api.krypton.model;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class KryptonProductDetailsFamilyDetail {
    public String id;
    public String name;
    @SerializedName(value = "taxonomy_id")
    public String taxonomyId;
    public List<KryptonProductDetailsOptions> options;
}
