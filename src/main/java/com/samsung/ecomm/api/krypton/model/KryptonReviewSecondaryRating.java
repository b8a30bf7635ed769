/*
 * One secondary rating on a review, mapped from capitalised JSON keys. value and valueRange are
 * ints that default to 0 when their keys are missing, and nothing here checks that value stays
 * within valueRange. The label strings are carried along exactly as given.
 */
package com.samsung.ecomm.api.krypton.model;

import com.google.gson.annotations.SerializedName;

public class KryptonReviewSecondaryRating {
    @SerializedName("ValueRange")
    public int valueRange;

    @SerializedName("DisplayType")
    public String displayType;

    @SerializedName("Value")
    public int value;

    @SerializedName("Label")
    public String label;

    @SerializedName("MinLabel")
    public String minLabel;

    @SerializedName("MaxLabel")
    public String maxLabel;

    @SerializedName("Id")
    public String id;

    @SerializedName("ValueLabel")
    public String valueLabel;

    @Override
    public String toString() {
        return "KryptonReviewSecondaryRating{" +
                "valueRange=" + valueRange +
                ", displayType='" + displayType + '\'' +
                ", value=" + value +
                ", label='" + label + '\'' +
                ", minLabel='" + minLabel + '\'' +
                ", maxLabel='" + maxLabel + '\'' +
                ", id='" + id + '\'' +
                ", valueLabel='" + valueLabel + '\'' +
                '}';
    }
}
