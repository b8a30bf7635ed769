package com.sec.android.milksdk.core.net.promotion.event;

import com.sec.android.milksdk.core.net.promotion.base.PromotionInput;
import com.sec.android.milksdk.core.net.util.bus.event.BusRequest;

/**
 * A request to the promotion component; its input says what is asked.
 */
@SuppressWarnings("rawtypes")
public class PromotionBusRequest extends BusRequest<PromotionInput> {

    public PromotionBusRequest(PromotionInput input) {
        super(input);
    }
}
