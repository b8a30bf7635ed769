/*
 * Stores the bus visitor and skin-eligibility input given at construction and returns that input
 * from getInput; the visitor stays in a package-visible field where other code in the same package
 * can reach it.
 */
package com.sec.android.milksdk.core.net.promotion.handler;

import com.sec.android.milksdk.core.net.promotion.input.PromotionCheckSkinEligibilityInput;
import com.sec.android.milksdk.core.net.util.bus.BusVisitor;

public class PromotionCheckSkinEligibilityResponseHandler {
    PromotionCheckSkinEligibilityInput mInput;
    BusVisitor mVisitor;

    public PromotionCheckSkinEligibilityResponseHandler(BusVisitor mVisitor, PromotionCheckSkinEligibilityInput promotionCheckSkinEligibilityInput) {
        this.mVisitor = mVisitor;
        this.mInput = promotionCheckSkinEligibilityInput;
    }

    public PromotionCheckSkinEligibilityInput getInput() {
        return this.mInput;
    }
}
