package com.sec.android.milksdk.core.net.promotion.base;

/**
 * Names the promotion a status request is about.
 */
public interface PromotionStatusParamsGetter extends PromotionParamsGetter {

    /** the promo id, or null for all promotions */
    String getPromoId();
}
