/*
 * Discount amount that inherits amount and currency from EcomCurrency and adds a details breakdown
 * plus a list of splits, which two lookups search by mode or by type.
 */
package com.samsung.ecom.net.ecom.api.model;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class EcomDiscount extends EcomCurrency {
    @SerializedName("details")
    public EcomDiscountDetails details;

    @SerializedName("split")
    public List<EcomSplit> split;

    /**
     * Returns the value of the first split whose discountMode matches the argument ignoring case,
     * so epp matches a split with EPP and value 10 and returns 10.0f; returns 0 for a null or
     * empty list, a null argument or no match.
     */
    public float getDiscounByMode(String discountMode) {
        if (split != null && !split.isEmpty() && discountMode != null) {
            for (EcomSplit splitObj: split) {
                if (splitObj != null && splitObj.discountMode
                        != null && discountMode.equalsIgnoreCase(splitObj.discountMode)) {
                    return splitObj.value.floatValue();
                }
            }
        }
        return 0;
    }

    /**
     * Same search as getDiscounByMode, but it matches on discountType.
     */
    public float getDiscount(String discountType) {
        if (split != null && !split.isEmpty() & discountType != null) {
            for (EcomSplit splitObj: split) {
                if (splitObj != null && splitObj.discountType
                        != null && discountType.equalsIgnoreCase(splitObj.discountType)) {
                    return splitObj.value.floatValue();
                }
            }
        }
        return 0;
    }
}
