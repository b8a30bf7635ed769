/*
 * Holds custom search terms, read from custom_search_terms as a list of keyword entries.
 */
package com.samsung.ecomm.api.krypton.model;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class KryptonCustomSearch {

    @SerializedName("custom_search_terms")
    public List<KryptonCustomSearchKeyword> terms;
}
