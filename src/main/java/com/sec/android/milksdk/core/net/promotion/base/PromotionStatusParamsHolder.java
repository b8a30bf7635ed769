/*
 * Immutable holder that supplies one promotion id, fixed at construction, through the
 * PromotionStatusParamsGetter interface; null is stored as given.
 */
package com.sec.android.milksdk.core.net.promotion.base;

public class PromotionStatusParamsHolder implements PromotionStatusParamsGetter {

    private final String mPromoId;

    public PromotionStatusParamsHolder(String promoId) {

        mPromoId = promoId;

    }

    @Override
    public String getPromoId() {
        return mPromoId;
    }
}
