/*
 * Wraps the list of promotion items from a get-promotions response, under the JSON key promotions.
 * The constructor stores the given list reference and getPromotions returns that same reference
 * without copying. Changes made through either reference are therefore shared.
 */
package com.samsung.ecomm.api.krypton.model;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Krypton Get Promotions Response POJO
 */

public class KryptonPromotion {

    @SerializedName("promotions")
    @Expose
    private final List<KryptonPromotionItem> mPromotions;

    public KryptonPromotion(List<KryptonPromotionItem> promotions) {
        super();
        this.mPromotions = promotions;
    }

    public List<KryptonPromotionItem> getPromotions() {
        return mPromotions;
    }

    @Override
    public String toString() {
        return "KryptonPromotion{" +
                "mPromotions=" + mPromotions +
                '}';
    }
}
