/*
 * Carries a skin eligibility result back over the bus as its own type, so subscribers can listen
 * for just this answer.
 */
package com.sec.android.milksdk.core.net.promotion.event;

import com.samsung.ecom.net.promo.api.model.PromoSkinEligibilityResponse;
import com.samsung.ecom.net.util.retro.model.RetroResponseCode;
import com.sec.android.milksdk.core.net.promotion.base.PromotionBusResponse;

/**
 * The answer to a skin eligibility check.
 */
public class PromotionBusCheckSkinEligibilityResponse extends PromotionBusResponse<PromoSkinEligibilityResponse> {

    /**
     * The id ties the answer to its request's input.
     */
    public PromotionBusCheckSkinEligibilityResponse(long id, RetroResponseCode code, PromoSkinEligibilityResponse result) {
        super(id, code, result);
    }
}
