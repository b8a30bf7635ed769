/*
 * Carries a device eligibility result back over the bus as its own type, so subscribers can listen
 * for just this answer.
 */
package com.sec.android.milksdk.core.net.promotion.event;

import com.samsung.ecom.net.promo.api.model.PromoDeviceEligibilityResponse;
import com.samsung.ecom.net.util.retro.model.RetroResponseCode;
import com.sec.android.milksdk.core.net.promotion.base.PromotionBusResponse;

/**
 * The answer to a device eligibility check.
 */
public class PromotionBusCheckDeviceEligibilityResponse extends PromotionBusResponse<PromoDeviceEligibilityResponse> {

    /**
     * The id ties the answer to its request's input.
     */
    public PromotionBusCheckDeviceEligibilityResponse(long id, RetroResponseCode code, PromoDeviceEligibilityResponse result) {
        super(id, code, result);
    }
}
