package com.samsung.ecomm.api.krypton.model;

import ra.c_2;

/**
 * All four fields are Strings that stay null when unset. Nothing here checks that they are
 * present.
 */
public class KryptonReviewContextDataValue {
    @c_2("Value")
    public String value;

    @c_2("Id")
    public String id;

    @c_2("ValueLabel")
    public String valueLabel;

    @c_2("DimensionLabel")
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
