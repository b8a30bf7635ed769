/*
 * Top-level review response: Results maps to the list of KryptonReview, next to paging counts and
 * a hasErrors flag, none of which are checked here.
 */
package com.samsung.ecomm.api.krypton.model;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class KryptonReviewContainer {
    @SerializedName("Locale")
    public String locale;

    @SerializedName("TotalResults")
    public int totalResults;

    @SerializedName("Limit")
    public int limit;

    @SerializedName("HasErrors")
    public boolean hasErrors;

    @SerializedName("Offset")
    public int offset;

    /**
     * Stays null when Results is missing, so check before iterating; toString prints each review
     * through its own toString.
     */
    @SerializedName("Results")
    public List<KryptonReview> reviews;

    @Override
    public String toString() {
        return "KryptonReviewContainer{" +
                "locale='" + locale + '\'' +
                ", totalResults=" + totalResults +
                ", limit=" + limit +
                ", hasErrors=" + hasErrors +
                ", offset=" + offset +
                ", reviews=" + reviews +
                '}';
    }
}
