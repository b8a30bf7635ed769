/*
 * Input for fetching details of one promotion. It extends PromotionStatusInput and overrides
 * getPromoId() to return the ID given at construction.
 */
package com.sec.android.milksdk.core.net.promotion.input;

import com.sec.android.milksdk.core.net.promotion.base.PromotionStatusInput;

public class PromotionGetDetailsInput extends PromotionStatusInput<Void> {

    /**
     * Final, so one input always refers to the same promotion.
     */
    private final String mPromoId;

    public PromotionGetDetailsInput(String promoId) {
        super(null);
        this.mPromoId = promoId;
    }

    @Override
    public String getPromoId() {
        return mPromoId;
    }

    @Override
    public String toString() {
        return "PromotionGetDetailsInput{" +
                "mPromoId='" + mPromoId + '\'' +
                '}';
    }
}
