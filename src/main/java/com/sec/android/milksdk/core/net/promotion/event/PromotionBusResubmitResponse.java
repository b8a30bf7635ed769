/*
 * Carries a resubmitted receipt's result back over the bus as its own type, so subscribers can
 * listen for just this answer.
 */
package com.sec.android.milksdk.core.net.promotion.event;

import com.samsung.ecom.net.promo.api.model.PromoResubmitResponseModel;
import com.samsung.ecom.net.util.retro.model.RetroResponseCode;
import com.sec.android.milksdk.core.net.promotion.base.PromotionBusResponse;

/**
 * The answer to a resubmitted receipt.
 */
public class PromotionBusResubmitResponse extends PromotionBusResponse<PromoResubmitResponseModel> {

    /**
     * The id ties the answer to its request's input.
     */
    public PromotionBusResubmitResponse(long id, RetroResponseCode code, PromoResubmitResponseModel result) {
        super(id, code, result);
    }
}
