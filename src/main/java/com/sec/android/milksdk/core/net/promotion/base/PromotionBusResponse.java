package com.sec.android.milksdk.core.net.promotion.base;

import com.samsung.ecom.net.util.retro.model.RetroResponseCode;
import com.sec.android.milksdk.core.net.util.bus.event.BusResponse;

/**
 * The answer to a promotion bus request: the request's id, the code of the call and its result.
 */
@SuppressWarnings("rawtypes")
public class PromotionBusResponse<ResultType> extends BusResponse<ResultType, RetroResponseCode, PromotionInput> {

    public PromotionBusResponse(long id, RetroResponseCode code, ResultType result) {
        super(id, code, result);
    }
}
