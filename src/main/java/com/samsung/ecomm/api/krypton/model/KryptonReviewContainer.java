package com.samsung.ecomm.api.krypton.model;

import java.util.List;

import ra.c_2;

/**
 * One block of review results.
 */
public class KryptonReviewContainer {
    @c_2("Locale")
    public String locale;

    /**
     * The ints read 0 when unset. A totalResults of 0 alone does not show that the field was
     * present.
     */
    @c_2("TotalResults")
    public int totalResults;

    @c_2("Limit")
    public int limit;

    /**
     * An unset value reads as false.
     */
    @c_2("HasErrors")
    public boolean hasErrors;

    @c_2("Offset")
    public int offset;

    /**
     * May be null; check before iterating.
     */
    @c_2("Results")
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
