/*
 * Root of the catalog JSON, where the productCategories array maps to the products list.
 */
package com.samsung.ecomm.api.krypton.model;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class KryptonCatalog {
    @SerializedName("productCategories")
    public List<KryptonCatalogProduct> products;
}
