/*
 * Holds a discount amount, points and a list of splits. Three lookups scan the splits in list
 * order and return the first match's value as a float. Each returns 0 when the split list is null
 * or empty, when the lookup key is null, or when nothing matches.
 */
package com.samsung.ecom.net.ecom.api.model.v4;

import com.samsung.ecom.net.ecom.api.model.EcomSplit;

import java.util.List;

import util.StringUtils2;

import com.google.gson.annotations.SerializedName;

public class EcomDiscount {

    @SerializedName("amount")
    public Number amount;

    @SerializedName("points")
    public Number points;

    @SerializedName("split")
    public List<EcomSplit> split;

    /**
     * Like getDiscount, but a split also needs a trigger code that StringUtils2.isEmpty reports as
     * non-empty. A split of the right type without a code is skipped, and the scan moves on to
     * later splits.
     */
    public float getCouponDiscount(String discountType) {

        if (split == null || split.isEmpty() || discountType == null) {
            return 0;
        }

        for (EcomSplit s : split) {
            if (s != null
                    && s.discountType != null
                    && discountType.equalsIgnoreCase(s.discountType)
                    && !StringUtils2.isEmpty(s.triggerCode)) {
                return s.value.floatValue();
            }
        }
        return 0;
    }

    /**
     * Same scan as getDiscount, but matched case-insensitively on discountMode instead of
     * discountType.
     */
    public float getDiscounByMode(String discountMode) {

        if (split == null || split.isEmpty() || discountMode == null) {
            return 0;
        }

        for (EcomSplit s : split) {
            if (s != null && s.discountMode != null && discountMode.equalsIgnoreCase(s.discountMode)) {
                return s.value.floatValue();
            }
        }
        return 0;
    }

    /**
     * The first split whose discountType equals the argument, ignoring case, wins. Later splits of
     * the same type are not added.
     */
    public float getDiscount(String discountType) {

        if (split == null || split.isEmpty() || discountType == null) {
            return 0;
        }

        for (EcomSplit s : split) {
            if (s != null && s.discountType != null && discountType.equalsIgnoreCase(s.discountType)) {
                return s.value.floatValue();
            }
        }
        return 0;
    }


}
