/*
 * The common base for every response event here. It binds the result type and fixes the response
 * code type to RetroResponseCode and the input type to EcbInput.
 */
package com.sec.android.milksdk.core.net.ecom.event;

import com.samsung.ecom.net.util.retro.model.RetroResponseCode;
import com.sec.android.milksdk.core.net.util.bus.event.BusResponse;

public abstract class EcbResponse<ResultType> extends BusResponse<ResultType, RetroResponseCode, EcbInput> {
    public EcbResponse(long reqId, RetroResponseCode responseCode, ResultType result) {
        super(reqId, responseCode, result);
    }
}
