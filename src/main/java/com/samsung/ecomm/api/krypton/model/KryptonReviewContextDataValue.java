/*
 * One context data entry from a review, mapped by Gson from capitalised keys to lowercase fields.
 * The value and its label are kept as separate strings, and toString prints all four for logging.
 */
package com.samsung.ecomm.api.krypton.model;

import com.google.gson.annotations.SerializedName;

public class KryptonReviewContextDataValue {
    @SerializedName("Value")
    public String value;

    @SerializedName("Id")
    public String id;

    @SerializedName("ValueLabel")
    public String valueLabel;

    @SerializedName("DimensionLabel")
    public String dimensionLabel;

    @Override
    public String toString() {
        return "KryptonReviewContextDataValue{" +
                "value='" + value + '\'' +
                ", id='" + id + '\'' +
                ", valueLabel='" + valueLabel + '\'' +
                ", dimensionLabel='" + dimensionLabel + '\'' +
                '}';
    }
}
