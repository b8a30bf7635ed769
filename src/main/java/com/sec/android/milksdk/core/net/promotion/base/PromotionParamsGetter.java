package com.sec.android.milksdk.core.net.promotion.base;

/**
 * A part that holds the parameters of a promotion request.
 */
public interface PromotionParamsGetter {
}
