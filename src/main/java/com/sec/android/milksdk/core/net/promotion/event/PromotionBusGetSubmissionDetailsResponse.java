/*
 * Carries the device's promotion submissions back over the bus as their own response type, so
 * subscribers can listen for just this answer.
 */
package com.sec.android.milksdk.core.net.promotion.event;

import com.sec.android.milksdk.core.net.promotion.model.PromotionSubmissions;
import com.samsung.ecom.net.util.retro.model.RetroResponseCode;
import com.sec.android.milksdk.core.net.promotion.base.PromotionBusResponse;

/**
 * The device's submissions with their statuses, answers and questions.
 */
public class PromotionBusGetSubmissionDetailsResponse extends PromotionBusResponse<PromotionSubmissions> {

    /**
     * The id ties the answer to its request's input.
     */
    public PromotionBusGetSubmissionDetailsResponse(long id, RetroResponseCode code, PromotionSubmissions result) {
        super(id, code, result);
    }
}
