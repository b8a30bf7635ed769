/*
 * Handles the Krypton promotion-list response for a get-all-valid request: the list goes into both
 * static promotion caches, then the status lookup for the same input starts, and handle returns
 * true.
 */
package com.sec.android.milksdk.core.net.promotion.handler;

import com.sec.android.milksdk.core.net.krypton.event.KryptonPromotionResponseEvent;
import com.sec.android.milksdk.core.net.promotion.base.PromotionKryptonParamHandler;
import com.sec.android.milksdk.core.net.promotion.input.PromotionGetAllValidInput;
import com.sec.android.milksdk.core.net.util.bus.BusVisitor;

public class PromotionGetAllValidKryptonHandler extends PromotionKryptonParamHandler<PromotionGetAllValidInput> {

    public PromotionGetAllValidKryptonHandler(BusVisitor visitor, PromotionGetAllValidInput input) {
        super(visitor, input);
        // A force-refresh input turns on the inherited refresh flag at construction, before any
        // response arrives.
        if (input.isForceRefresh()) {
            setForceRefresh();
        }
    }

    @Override
    public boolean handle(KryptonPromotionResponseEvent data) {
        // make sure to update our cache
        PromotionGetSubmissionDetailsStatusResponseHandler.setPromoList(data);
        PromotionGetAllValidStatusResponseHandler.setPromoList(data);
        // Runs after both caches are set, so the status response it leads to sends the list that
        // was just stored.
        PromotionGetAllValidStatusResponseHandler.process(mVisitor, mInput, data);
        return true;
    }
}
