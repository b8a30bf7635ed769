package com.sec.android.milksdk.core.net.promotion.base;

import com.sec.android.milksdk.core.net.prizelogic.event.PrizeBusGetSubmissionStatusesGetResponse;
import com.sec.android.milksdk.core.net.util.bus.BusVisitor;

/**
 * Takes the submission statuses the prize logic server sent for a promotion request.
 */
public abstract class PromotionStatusResponseHandler<InputType extends PromotionInput<?>>
        extends VisitorInputParamHandler<InputType, PrizeBusGetSubmissionStatusesGetResponse> {

    public PromotionStatusResponseHandler(BusVisitor visitor, InputType input) {
        super(visitor, input);
    }
}
