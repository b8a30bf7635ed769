/*
 * One taxonomy entry with an id, name and paths, where isPrimary is read into primary as a string.
 */
package com.samsung.ecomm.api.krypton.model;

import com.google.gson.annotations.SerializedName;

public class KryptonCatalogTaxonomy {

    public String id;

    public String name;

    public String path;

    @SerializedName("isPrimary")
    public String primary;

    public String taxonomyIdPath;

    public String taxonomyPath;
}
