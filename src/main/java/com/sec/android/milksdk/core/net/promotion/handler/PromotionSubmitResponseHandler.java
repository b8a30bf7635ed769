/*
 * Processes the PrizeLogic response to a promotion submission. handle() reads the nested result
 * code. On 0 or 1001 it records the submitted answers, the original result and the promo ID
 * through PromotionGetSubmissionDetailsStatusResponseHandler, then flags PromotionStore for
 * refresh. On -108 or -109 it only flags the refresh. Whatever the code, even with a missing
 * result, it then wraps the response in a PromotionBusSubmitResponse and sends it to the visitor
 * against the original submit input.
 */
package com.sec.android.milksdk.core.net.promotion.handler;

import com.samsung.ecom.net.promo.api.model.PromoPostResponseModel;
import com.samsung.ecom.net.promo.api.model.PromoResult;
import com.sec.android.milksdk.core.net.prizelogic.base.PrizeLogicInput;
import com.sec.android.milksdk.core.net.prizelogic.event.PrizeBusRegisterPostResponse;
import com.sec.android.milksdk.core.net.prizelogic.input.PrizeLogicRegisterPostInput;
import com.sec.android.milksdk.core.net.promotion.base.VisitorInputParamHandler;
import com.sec.android.milksdk.core.net.promotion.event.PromotionBusSubmitResponse;
import com.sec.android.milksdk.core.net.promotion.input.PromotionSubmitInput;
import com.sec.android.milksdk.core.net.util.bus.BusVisitor;
import com.sec.android.milksdk.core.net.util.bus.event.BusResponse;

import promostore.PromotionStore;

public class PromotionSubmitResponseHandler extends VisitorInputParamHandler<PromotionSubmitInput, PrizeBusRegisterPostResponse> {

    /**
     * Holds the answers only when they were passed as a PrizeLogicRegisterPostInput; any other
     * PrizeLogicInput subtype, or null, leaves this field null.
     */
    private final PrizeLogicRegisterPostInput mAnswers;

    public PromotionSubmitResponseHandler(BusVisitor visitor, PromotionSubmitInput input, PrizeLogicInput<?> answers) {
        super(visitor, input);
        PrizeLogicRegisterPostInput temp = null;
        if (answers instanceof PrizeLogicRegisterPostInput) {
            temp = (PrizeLogicRegisterPostInput) answers;
        }
        mAnswers = temp;
    }

    // --------------------------------------------------------------------------------------------
    // Method
    // --------------------------------------------------------------------------------------------

    @Override
    public boolean handle(PrizeBusRegisterPostResponse response) {

        // The result, the nested PromoResult and its code may each be null; a null at any level
        // skips the store updates but not the reply sent below.
        PromoPostResponseModel result = response.getResult();
        if (result != null) {
            PromoResult promoResult = result.getResult();
            if (promoResult != null) {
                Integer resultCode = promoResult.getCode();
                if (resultCode != null ) {

                    // Any code other than the four listed leaves PromotionStore and the cached
                    // answers untouched.
                    switch (resultCode) {
                        case 0:
                        case 1001:
                            // The value returned by mAnswers.clearUnsavedData() is what gets saved
                            // for this promo ID, ahead of the original result and the submitted
                            // ID.
                            PromotionGetSubmissionDetailsStatusResponseHandler.setAnswers(mInput.getPromoId(), mAnswers.clearUnsavedData());

                            PromotionGetSubmissionDetailsStatusResponseHandler.setOriginalResult(mInput.getPromoId(), result);

                            PromotionGetSubmissionDetailsStatusResponseHandler.setSubmittedPromoId(mInput.getPromoId());
                            PromotionStore.setNeedsRefresh(true);

                            break;
                        case -109:
                        case -108:
                            PromotionStore.setNeedsRefresh(true);
                            break;
                    }
                }
            }
        }

        // Combines the input's request ID, the bus response's own code and the parsed result,
        // which is passed even when it is null.
        PromotionBusSubmitResponse promotionBusSubmitResponse = new PromotionBusSubmitResponse(mInput.getId(), response.getCode(), result);
        mVisitor.sendResponse(mInput, (BusResponse) promotionBusSubmitResponse);

        return true;
      }
}
