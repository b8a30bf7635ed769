/*
 * Token handler for the promotion submission-details request: the base PromotionStatusTokenHandler
 * keeps the visitor, input and params getter, and this subclass supplies the response handler and
 * starts the work by calling handle with no argument.
 */
package com.sec.android.milksdk.core.net.promotion.handler;

import com.sec.android.milksdk.core.net.util.bus.BusVisitor;
import com.sec.android.milksdk.core.net.promotion.base.ParamHandler;
import com.sec.android.milksdk.core.net.promotion.base.PromotionStatusParamsGetter;
import com.sec.android.milksdk.core.net.promotion.base.PromotionStatusTokenHandler;
import com.sec.android.milksdk.core.net.promotion.input.PromotionGetSubmissionDetailsInput;

public class PromotionGetSubmissionDetailsTokenHandler extends PromotionStatusTokenHandler<PromotionGetSubmissionDetailsInput>{

    public PromotionGetSubmissionDetailsTokenHandler(BusVisitor visitor, PromotionGetSubmissionDetailsInput input,
                           PromotionStatusParamsGetter paramsGetter) {
        super(visitor, input, paramsGetter);
    }

    @Override
    protected ParamHandler<?> getResponseHandler(BusVisitor visitor, PromotionGetSubmissionDetailsInput input) {
        // Uses the mVisitor and mInput fields kept by the base class, not this method's
        // parameters.
        return new PromotionGetSubmissionDetailsStatusResponseHandler(mVisitor, mInput);
    }

    @Override
    public synchronized boolean execute() {
        return handle(null);
    }


}
