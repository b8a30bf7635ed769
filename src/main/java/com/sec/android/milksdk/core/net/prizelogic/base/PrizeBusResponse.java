/*
 * Abstract base for PrizeLogic responses. It fixes the code type to RetroResponseCode and the
 * input type to PrizeLogicInput, leaving subclasses to choose only the result type.
 */
package com.sec.android.milksdk.core.net.prizelogic.base;

import com.samsung.ecom.net.util.retro.model.RetroResponseCode;
import com.sec.android.milksdk.core.net.util.bus.event.BusResponse;

public abstract class PrizeBusResponse<ResultType> extends BusResponse<ResultType, RetroResponseCode, PrizeLogicInput> {

    public PrizeBusResponse(long transactionId, RetroResponseCode code, ResultType result) {

        super(transactionId, code, result);
    }
}
