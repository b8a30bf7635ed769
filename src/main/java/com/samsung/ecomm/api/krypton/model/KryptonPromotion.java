package com.samsung.ecomm.api.krypton.model;

import java.util.List;

import ra.a_2;
import ra.c_2;

/**
 * Krypton Get Promotions Response POJO
 */

public class KryptonPromotion {

    @c_2("promotions")
    @a_2
    private final List<KryptonPromotionItem> mPromotions;

    /**
     * Stores the caller's list reference; the field is final, but the list contents can still
     * change.
     */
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
