package com.samsung.ecomm.api.krypton.model;

import java.util.List;

import ra.c_2;

/**
 * The values list may be null. Nothing here checks the label or id.
 */
public class KryptonReviewTagDimension {
    @c_2("Label")
    public String label;

    @c_2("Values")
    public List<String> values;

    @c_2("Id")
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
