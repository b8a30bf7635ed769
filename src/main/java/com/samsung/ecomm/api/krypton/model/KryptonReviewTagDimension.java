/*
 * One tag dimension of a review: a Label, an Id and a list of Values strings, which stays null
 * rather than empty when its key is missing.
 */
package com.samsung.ecomm.api.krypton.model;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class KryptonReviewTagDimension {
    @SerializedName("Label")
    public String label;

    @SerializedName("Values")
    public List<String> values;

    @SerializedName("Id")
    public String id;

    @Override
    public String toString() {
        return "KryptonReviewTagDimension{" +
                "label='" + label + '\'' +
                ", values=" + values +
                ", id='" + id + '\'' +
                '}';
    }
}
