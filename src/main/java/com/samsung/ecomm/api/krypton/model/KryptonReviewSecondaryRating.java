package com.samsung.ecomm.api.krypton.model;

import ra.c_2;

/**
 * Both ints read 0 when unset, so a zero value with a zero valueRange may mean neither was set.
 * Check valueRange before dividing or scaling by it.
 */
public class KryptonReviewSecondaryRating {
    @c_2("ValueRange")
    public int valueRange;

    @c_2("DisplayType")
    public String displayType;

    @c_2("Value")
    public int value;

    @c_2("Label")
    public String label;

    @c_2("MinLabel")
    public String minLabel;

    @c_2("MaxLabel")
    public String maxLabel;

    @c_2("Id")
    public String id;

    @c_2("ValueLabel")
    public String valueLabel;

    /**
     * Null String fields print as 'null' inside the quotes.
     */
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
