/*
 * Holds the bus visitor and the eligibility-check input passed to the constructor, and hands the
 * input back through getInput; the class itself builds and sends no response.
 */
package com.sec.android.milksdk.core.net.promotion.handler;

import com.sec.android.milksdk.core.net.promotion.input.PromotionCheckEligibilityInput;
import com.sec.android.milksdk.core.net.util.bus.BusVisitor;

public class PromotionCheckEligibilityResponseHandler {

    BusVisitor mVisitor;
    PromotionCheckEligibilityInput mInput;

    public PromotionCheckEligibilityResponseHandler(BusVisitor visitor, PromotionCheckEligibilityInput input) {
        mVisitor = visitor;
        mInput = input;
    }

    public PromotionCheckEligibilityInput getInput() {
        return mInput;
    }
}
